package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the custom snackbar layout. The fields are final and set once, so a binding
 * always points at the views it was built with.
 */
public final class CustomSnackbarBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;
  
  public final TextView messageText;

  public final TextView actionText;

  /**
   * Stores the references as given and checks none of them for null, so a direct caller must pass
   * views taken from the snackbar layout.
   */
  public CustomSnackbarBinding(
      ConstraintLayout rootLayout,
      
      TextView messageText,
      TextView actionText) {
    this.rootLayout = rootLayout;
    
    this.messageText = messageText;
    this.actionText = actionText;
  }
}

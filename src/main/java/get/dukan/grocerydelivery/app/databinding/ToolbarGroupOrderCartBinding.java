package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the back icon and the left and right containers of the group order cart toolbar.
 */
public final class ToolbarGroupOrderCartBinding implements ViewBinding {

  public final ImageView backImage;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  /**
   * Stores the references as given and checks none of them. No root view is passed or kept.
   */
  public ToolbarGroupOrderCartBinding(
      ImageView backImage,
      
      LinearLayout leftContainer, LinearLayout rightContainer) {
    this.backImage = backImage;
    
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
}

/*
 * Holds typed references to a snackbar-style layout: a ConstraintLayout root plus a message text
 * and an action text. bind finds both children under the given root. It either returns a binding
 * with every field set or throws an exception naming the first view it could not find, so callers
 * can use the fields without null checks.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class CustomSnackbarBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;
  
  public final TextView messageText;

  public final TextView actionText;

  public CustomSnackbarBinding(
      ConstraintLayout rootLayout,
      
      TextView messageText,
      TextView actionText) {
    this.rootLayout = rootLayout;
    
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static CustomSnackbarBinding bind(View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path below, with id still
    // holding the ID that was being searched, so the message names exactly the view that is
    // absent.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      return new CustomSnackbarBinding((ConstraintLayout) rootView, messageText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a toolbar row, rooted in a LinearLayout, to a back image and to left and right
 * LinearLayout containers. bind resolves them in that order, stops at the first one that is
 * missing and throws a NullPointerException naming it. Otherwise it builds the binding with the
 * root cast to LinearLayout.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ToolbarGroupOrderCartBinding implements ViewBinding {
  public final LinearLayout rootView;


  public final ImageView backImage;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public ToolbarGroupOrderCartBinding(LinearLayout rootView, ImageView backImage, LinearLayout leftContainer, LinearLayout rightContainer) {
    this.backImage = backImage;
    
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If leftContainer is missing, the break leaves id at R.id.leftContainer, the right container is
   * never searched, and that ID's resource name goes into the exception message.
   */
  public static ToolbarGroupOrderCartBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }
      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }
      return new ToolbarGroupOrderCartBinding((LinearLayout) rootView, backImage, leftContainer, rightContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

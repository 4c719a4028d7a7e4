/*
 * Binds item_sub_vertical, a LinearLayout with a required name text and image. The inflate
 * overloads inflate detached and pass the root to bind, which looks up both and throws
 * NullPointerException naming the first missing id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemSubVerticalBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns unchanged.
   */
  public final LinearLayout rootView;

  public final TextView verticalNameTextView;

  public final ImageView verticalImageView;


  // This binding keeps no views, so there is no root to return.
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public ItemSubVerticalBinding(LinearLayout rootView, TextView verticalNameTextView, ImageView verticalImageView) {
    this.rootView = rootView;
    this.verticalNameTextView = verticalNameTextView;
    this.verticalImageView = verticalImageView;
  }

  public static ItemSubVerticalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, and the view is attached before binding.
   */
  public static ItemSubVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The name text is checked before the image, and the root is cast to LinearLayout only after
   * both are found.
   */
  public static ItemSubVerticalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.verticalNameTextView;
      TextView verticalNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (verticalNameTextView == null) {
        break missingId;
      }
      id = R.id.verticalImageView;
      ImageView verticalImageView = ViewBindings.findChildViewById(rootView, id);
      if (verticalImageView == null) {
        break missingId;
      }
      return new ItemSubVerticalBinding((LinearLayout) rootView, verticalNameTextView, verticalImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

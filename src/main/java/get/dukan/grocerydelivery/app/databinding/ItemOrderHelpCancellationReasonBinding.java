/*
 * Binds item_order_help_cancellation_reason: a LinearLayout root containing an ImageView, a
 * TextView and a second LinearLayout with id contentLayout. The inflate overloads create the view
 * and pass it to bind. bind finds the three children in that order, casts the root to LinearLayout
 * and builds the binding.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemOrderHelpCancellationReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * rootView and contentLayout are both LinearLayouts. rootView is the bound root, while
   * contentLayout is found beneath it, so they are never the same object when built by bind.
   */
  public ItemOrderHelpCancellationReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderHelpCancellationReasonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderHelpCancellationReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, comes back; when attaching is requested, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_order_help_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderHelpCancellationReasonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // Searched last, so when the image and text were found but this id was not, the exception
      // names contentLayout.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The LinearLayout cast runs after the three lookups, so a root of another class throws
      // ClassCastException only once all children exist.
      return new ItemOrderHelpCancellationReasonBinding((LinearLayout) rootView, imageView, textView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_order_help_product_option and exposes its LinearLayout root plus three children, each
 * under two field names. bind looks up checkboxImageView, option_name_text_view and rootLayout.
 * The constructor stores each one in a generic field (imageView, textView, contentLayout) and
 * again in a matching alias (checkboxImageView, optionNameTextView, rootLayout).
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

public final class ItemOrderHelpProductOptionBinding implements ViewBinding {
  /**
   * The three unannotated fields are aliases: the constructor copies imageView, textView and
   * contentLayout into them, so they are non-null whenever those are.
   */
  public final ImageView checkboxImageView;

  public final TextView optionNameTextView;

  /**
   * rootLayout is a child found under id rootLayout, not the root; the root is rootView, which
   * getRoot returns.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout contentLayout;

  public ItemOrderHelpProductOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.contentLayout = contentLayout;
    this.checkboxImageView = this.imageView;
    this.optionNameTextView = this.textView;
    this.rootLayout = this.contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderHelpProductOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderHelpProductOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_help_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderHelpProductOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkboxImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // Looked up under option_name_text_view, while the alias field is named optionNameTextView.
      id = R.id.option_name_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after the three lookups; any other root class throws
      // ClassCastException.
      return new ItemOrderHelpProductOptionBinding((LinearLayout) rootView, imageView, textView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

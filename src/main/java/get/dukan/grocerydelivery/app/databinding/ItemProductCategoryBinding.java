/*
 * Binds item_product_category, a RelativeLayout root with a required category text view and a
 * button found by id. The inflate overloads inflate detached and delegate to bind. bind checks
 * only the category text view, and the constructor looks up menuBtn itself.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemProductCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView categoryTextView;

  @NonNull
  public final android.widget.Button menuBtn;

  public ItemProductCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView categoryTextView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    // Found by findViewById on the root, which returns null when no view has this id. bind does
    // not check it, so in that case the field holds null.
    this.menuBtn = rootView.findViewById(R.id.menuBtn);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemProductCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only when asked, after inflating, so parent must be non-null then.
   */
  public static ItemProductCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing categoryTextView throws NullPointerException naming its id. Otherwise the root must
   * be a RelativeLayout, or the cast throws ClassCastException.
   */
  public static ItemProductCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.categoryTextView;
      AppCompatTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }
      return new ItemProductCategoryBinding((RelativeLayout) rootView, categoryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

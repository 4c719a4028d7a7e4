/*
 * Binds item_search_store_product_view_all, a ConstraintLayout with no child views tracked. The
 * inflate overloads inflate detached and hand the root to bind.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemSearchStoreProductViewAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSearchStoreProductViewAllBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSearchStoreProductViewAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is added to it before
   * binding.
   */
  public static ItemSearchStoreProductViewAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_store_product_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookups are made, so only the cast to ConstraintLayout can fail.
   */
  public static ItemSearchStoreProductViewAllBinding bind(View rootView) {
    return new ItemSearchStoreProductViewAllBinding((ConstraintLayout) rootView);
  }
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only its root. No child views are looked up or kept.
 */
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
}

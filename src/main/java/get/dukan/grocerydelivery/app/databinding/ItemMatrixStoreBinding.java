package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfoView;

/**
 * Wraps one BasicStoreInfoView under a ConstraintLayout root. getRoot returns the layout, so reach
 * the store info through storeInfoView.
 */
public final class ItemMatrixStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BasicStoreInfoView storeInfoView;

  public ItemMatrixStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasicStoreInfoView storeInfoView) {
    this.rootView = rootView;
    this.storeInfoView = storeInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.billboardBannerView.BillboardBannerView;

/**
 * Wraps one BillboardBannerView under a ConstraintLayout root. getRoot returns the layout, so
 * reach the banner through billboardView.
 */
public final class ItemBillboardBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BillboardBannerView billboardView;

  public ItemBillboardBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillboardBannerView billboardView) {
    this.rootView = rootView;
    this.billboardView = billboardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

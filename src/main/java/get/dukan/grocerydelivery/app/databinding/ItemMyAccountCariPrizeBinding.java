package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariPrizeView.MyAccountCariPrizeView;

/**
 * Wraps one MyAccountCariPrizeView under a ConstraintLayout root. getRoot returns the layout, so
 * reach the prize view through prizeView.
 */
public final class ItemMyAccountCariPrizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyAccountCariPrizeView prizeView;

  public ItemMyAccountCariPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAccountCariPrizeView prizeView) {
    this.rootView = rootView;
    this.prizeView = prizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

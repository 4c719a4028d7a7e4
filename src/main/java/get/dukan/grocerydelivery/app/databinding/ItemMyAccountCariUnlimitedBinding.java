package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariUnlimitedView.MyAccountCariUnlimitedView;

/**
 * Wraps one MyAccountCariUnlimitedView under a ConstraintLayout root. getRoot returns the layout,
 * so reach the view itself through unlimitedView.
 */
public final class ItemMyAccountCariUnlimitedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyAccountCariUnlimitedView unlimitedView;

  public ItemMyAccountCariUnlimitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAccountCariUnlimitedView unlimitedView) {
    this.rootView = rootView;
    this.unlimitedView = unlimitedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

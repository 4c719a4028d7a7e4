package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane.MyOrdersSwimlaneView;

/**
 * Wraps one MyOrdersSwimlaneView under a ConstraintLayout root. getRoot returns the layout, so
 * reach the swimlane through swimlaneView.
 */
public final class ItemMyOrdersCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyOrdersSwimlaneView swimlaneView;

  public ItemMyOrdersCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyOrdersSwimlaneView swimlaneView) {
    this.rootView = rootView;
    this.swimlaneView = swimlaneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

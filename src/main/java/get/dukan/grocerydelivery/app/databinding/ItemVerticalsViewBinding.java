package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.VerticalsView;

public final class ItemVerticalsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field shares its name with the one in ItemStoresCarouselBinding but holds a
   * VerticalsView. The two fields are not interchangeable.
   */
  @NonNull
  public final VerticalsView storesCarouselView;

  public ItemVerticalsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalsView storesCarouselView) {
    this.rootView = rootView;
    this.storesCarouselView = storesCarouselView;
  }

}

package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.storesCarousel.StoresCarouselView;

/**
 * Root is a ConstraintLayout wrapping one stores carousel view. Both references are fixed once
 * constructed.
 */
public final class ItemStoresCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StoresCarouselView storesCarouselView;

  public ItemStoresCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoresCarouselView storesCarouselView) {
    this.rootView = rootView;
    this.storesCarouselView = storesCarouselView;
  }

}

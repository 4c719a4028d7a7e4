package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.bannerCarouselView.BannerCarouselView;

/**
 * Wraps one BannerCarouselView under a ConstraintLayout root. getRoot returns the layout, so reach
 * the carousel through carouselView.
 */
public final class ItemBannerCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerCarouselView carouselView;

  public ItemBannerCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerCarouselView carouselView) {
    this.rootView = rootView;
    this.carouselView = carouselView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myFavoritesCarousel.MyFavoriteStoresCarouselView;

/**
 * Root is a ConstraintLayout wrapping a single favourites carousel view. Both references are final
 * and set only by the constructor.
 */
public final class ItemMyFavoriteStoresCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyFavoriteStoresCarouselView favoriteStoresView;

  public ItemMyFavoriteStoresCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyFavoriteStoresCarouselView favoriteStoresView) {
    this.rootView = rootView;
    this.favoriteStoresView = favoriteStoresView;
  }

}

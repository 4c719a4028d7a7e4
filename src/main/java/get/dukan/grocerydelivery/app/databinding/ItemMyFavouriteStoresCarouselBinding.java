package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane.MyFavouriteStoresSwimlaneView;

/**
 * Wraps one MyFavouriteStoresSwimlaneView under a ConstraintLayout root. getRoot returns the
 * layout, so reach the swimlane through swimlaneView.
 */
public final class ItemMyFavouriteStoresCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyFavouriteStoresSwimlaneView swimlaneView;

  public ItemMyFavouriteStoresCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyFavouriteStoresSwimlaneView swimlaneView) {
    this.rootView = rootView;
    this.swimlaneView = swimlaneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

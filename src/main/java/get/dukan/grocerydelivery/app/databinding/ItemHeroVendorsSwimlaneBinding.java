package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.heroSwimlaneView.HeroSwimlaneView;

/**
 * Wraps one HeroSwimlaneView under a ConstraintLayout root. getRoot returns the layout, so reach
 * the swimlane through swimlaneView.
 */
public final class ItemHeroVendorsSwimlaneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeroSwimlaneView swimlaneView;

  public ItemHeroVendorsSwimlaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeroSwimlaneView swimlaneView) {
    this.rootView = rootView;
    this.swimlaneView = swimlaneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

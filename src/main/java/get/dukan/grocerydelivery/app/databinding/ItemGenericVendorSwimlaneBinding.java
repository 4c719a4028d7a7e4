package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.genericSwimlaneView.GenericVendorSwimlaneView;

/**
 * Wraps one GenericVendorSwimlaneView under a ConstraintLayout root. getRoot returns the layout,
 * so reach the swimlane through swimlaneView.
 */
public final class ItemGenericVendorSwimlaneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GenericVendorSwimlaneView swimlaneView;

  public ItemGenericVendorSwimlaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericVendorSwimlaneView swimlaneView) {
    this.rootView = rootView;
    this.swimlaneView = swimlaneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

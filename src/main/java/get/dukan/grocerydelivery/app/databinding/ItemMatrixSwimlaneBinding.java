package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.matrixSwimlaneView.MatrixSwimlaneView;

/**
 * Wraps one MatrixSwimlaneView under a ConstraintLayout root. getRoot returns the layout, so reach
 * the swimlane through swimlaneView.
 */
public final class ItemMatrixSwimlaneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MatrixSwimlaneView swimlaneView;

  public ItemMatrixSwimlaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MatrixSwimlaneView swimlaneView) {
    this.rootView = rootView;
    this.swimlaneView = swimlaneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

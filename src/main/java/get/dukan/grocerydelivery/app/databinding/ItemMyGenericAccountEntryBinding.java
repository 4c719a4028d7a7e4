package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountGenericEntryView.MyAccountGenericEntryView;

/**
 * Wraps one MyAccountGenericEntryView under a ConstraintLayout root. getRoot returns the layout,
 * so reach the entry through entryView.
 */
public final class ItemMyGenericAccountEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyAccountGenericEntryView entryView;

  public ItemMyGenericAccountEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAccountGenericEntryView entryView) {
    this.rootView = rootView;
    this.entryView = entryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

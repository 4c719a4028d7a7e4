package get.dukan.grocerydelivery.app.databinding;

import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

/**
 * Holds the name input, the progress bar and the save button of the rename screen as final
 * references.
 */
public final class FragmentRenameGroupOrderBinding implements ViewBinding {

  public final EditText nameEditText;

  public final ProgressBar progressBar;

  public final CustomButtonView saveButton;

  /**
   * Stores the views as given and does no null checks. The coordinator root is taken as a
   * parameter but is not kept.
   */
  public FragmentRenameGroupOrderBinding(
      CoordinatorLayout rootLayout,
      EditText nameEditText,
      ProgressBar progressBar,
      CustomButtonView saveButton) {
    this.nameEditText = nameEditText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }
}

/*
 * Binds the rename screen, rooted in a CoordinatorLayout, to two edit texts, a progress bar, a
 * CustomButtonView and a plain Button. Both inflate overloads build the view from the
 * fragment_rename_group_order layout and hand its root to bind. bind resolves all five children or
 * throws with the missing view's resource name, so the fields are never null when the binding
 * comes from these methods.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentRenameGroupOrderBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final EditText groupOrderNameEditText;

  public final Button saveGroupOrderNameButton;


  public final EditText nameEditText;

  public final ProgressBar progressBar;

  public final CustomButtonView saveButton;

  /**
   * Each field is assigned from its matching argument without checks; bind calls this only after
   * every lookup has succeeded and passes null for the second CoordinatorLayout argument.
   */
  public FragmentRenameGroupOrderBinding(CoordinatorLayout rootView, CoordinatorLayout rootLayout, EditText nameEditText, ProgressBar progressBar, CustomButtonView saveButton, EditText groupOrderNameEditText, Button saveGroupOrderNameButton) {
    this.nameEditText = nameEditText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.rootView = rootView;
    this.groupOrderNameEditText = groupOrderNameEditText;
    this.saveGroupOrderNameButton = saveGroupOrderNameButton;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated view gets no layout params from a parent
   * and comes back detached for the caller to place.
   */
  public static FragmentRenameGroupOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent, and that root is what bind casts to CoordinatorLayout. Attaching
   * happens afterwards through addView. When attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  public static FragmentRenameGroupOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rename_group_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order name field, progress bar, save button, group name field, save name
   * button; the first one not found ends the search, and id then holds its ID for the error
   * message.
   */
  public static FragmentRenameGroupOrderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.saveButton;
      CustomButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.groupOrderNameEditText;
      EditText groupOrderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderNameEditText == null) {
        break missingId;
      }
      id = R.id.saveGroupOrderNameButton;
      Button saveGroupOrderNameButton = ViewBindings.findChildViewById(rootView, id);
      if (saveGroupOrderNameButton == null) {
        break missingId;
      }
      return new FragmentRenameGroupOrderBinding((CoordinatorLayout) rootView, null, nameEditText, progressBar, saveButton, groupOrderNameEditText, saveGroupOrderNameButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

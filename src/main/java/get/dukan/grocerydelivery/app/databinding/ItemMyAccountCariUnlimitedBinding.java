/*
 * Gives callers the ConstraintLayout root of item_my_account_cari_unlimited and the
 * MyAccountCariUnlimitedView inside it with id unlimitedView. Every route leads to bind.
 * inflate(inflater) calls the three-argument inflate with no parent, which inflates, attaches if
 * asked, and then binds.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariUnlimitedView.MyAccountCariUnlimitedView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemMyAccountCariUnlimitedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyAccountCariUnlimitedView unlimitedView;

  public ItemMyAccountCariUnlimitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAccountCariUnlimitedView unlimitedView) {
    this.rootView = rootView;
    this.unlimitedView = unlimitedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Never attaches, because parent is null and attachToParent is false; the caller adds getRoot()
   * to a hierarchy itself.
   */
  public static ItemMyAccountCariUnlimitedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyAccountCariUnlimitedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_account_cari_unlimited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyAccountCariUnlimitedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.unlimitedView;
      // The lookup skips the root itself and searches its descendants. A found view of another
      // class throws ClassCastException at this assignment.
      MyAccountCariUnlimitedView unlimitedView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedView == null) {
        break missingId;
      }
      return new ItemMyAccountCariUnlimitedBinding((ConstraintLayout) rootView, unlimitedView);
    }
    // Only the unlimitedView id can reach here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

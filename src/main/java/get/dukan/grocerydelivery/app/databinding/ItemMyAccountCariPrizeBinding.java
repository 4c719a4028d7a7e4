/*
 * Binds item_my_account_cari_prize: a ConstraintLayout root with one MyAccountCariPrizeView under
 * id prizeView, exposed as the prizeView field. inflate builds the tree and calls bind, which
 * supplies the only check. If no descendant has that id, a NullPointerException naming prizeView
 * is thrown.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariPrizeView.MyAccountCariPrizeView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemMyAccountCariPrizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyAccountCariPrizeView prizeView;

  public ItemMyAccountCariPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAccountCariPrizeView prizeView) {
    this.rootView = rootView;
    this.prizeView = prizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMyAccountCariPrizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyAccountCariPrizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated layout root. Attaching, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_account_cari_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyAccountCariPrizeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.prizeView;
      MyAccountCariPrizeView prizeView = ViewBindings.findChildViewById(rootView, id);
      if (prizeView == null) {
        break missingId;
      }
      // The binding is built only after the child is found; a root of a class other than
      // ConstraintLayout then throws ClassCastException.
      return new ItemMyAccountCariPrizeBinding((ConstraintLayout) rootView, prizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

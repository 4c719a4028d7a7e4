/*
 * Binds a ConstraintLayout root that has one required TextView for a section title. There is no
 * inflate helper, so the caller inflates the layout and passes its root to bind.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemSectionedStoresBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView storesSectionTitle;

  public ItemSectionedStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storesSectionTitle) {
    this.rootView = rootView;
    this.storesSectionTitle = storesSectionTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with a NullPointerException naming storesSectionTitle if that view is absent, or with a
   * ClassCastException if it is present but the root is not a ConstraintLayout.
   */
  public static ItemSectionedStoresBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.storesSectionTitle;
      TextView storesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (storesSectionTitle == null) {
        break missingId;
      }
      return new ItemSectionedStoresBinding((ConstraintLayout) rootView, storesSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

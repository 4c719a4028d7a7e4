/*
 * Holds typed references to a ConstraintLayout root, a BasicStoreInfoView and a LinearLayout.
 * Instances come either from bind, which needs both children, or directly from one of the two
 * public constructors. The shorter constructor leaves the LinearLayout null.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfoView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemMatrixStoreBinding implements ViewBinding {
  /**
   * Can be null: the two-argument constructor sets it to null, while bind sets it from the lookup.
   */
  public final LinearLayout constraintLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BasicStoreInfoView storeInfoView;

  public ItemMatrixStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasicStoreInfoView storeInfoView) {
    this.rootView = rootView;
    this.storeInfoView = storeInfoView;
    this.constraintLayout = null;
  }


  public ItemMatrixStoreBinding(ConstraintLayout rootView, BasicStoreInfoView storeInfoView, LinearLayout constraintLayout) {
    this.rootView = rootView;
    this.storeInfoView = storeInfoView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMatrixStoreBinding bind(View rootView) {
    int id;
    missingId: {
      // The store info view sits under basic_store_info_view. A view of another class there throws
      // ClassCastException at this assignment.
      id = R.id.basic_store_info_view;
      BasicStoreInfoView storeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoView == null) {
        break missingId;
      }
      // This lookup runs only after the store info view was found; if it fails, the exception
      // names constraintLayout.
      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      return new ItemMatrixStoreBinding((ConstraintLayout) rootView, storeInfoView, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

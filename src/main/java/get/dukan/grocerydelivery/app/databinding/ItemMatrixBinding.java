/*
 * Binds a ConstraintLayout root holding a RecyclerView and a LinearLayout with id
 * constraintLayout. There is no inflate method. bind takes an inflated root, requires both
 * children and uses the three-argument constructor, while the two-argument constructor leaves
 * constraintLayout null.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemMatrixBinding implements ViewBinding {
  /**
   * A LinearLayout found under the id constraintLayout; it is null when the two-argument
   * constructor was used.
   */
  public final LinearLayout constraintLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemMatrixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.constraintLayout = null;
  }


  public ItemMatrixBinding(ConstraintLayout rootView, RecyclerView recyclerView, LinearLayout constraintLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMatrixBinding bind(View rootView) {
    int id;
    missingId: {
      // The RecyclerView is found under matrix_recycler_view, not under an id matching the field
      // name recyclerView.
      id = R.id.matrix_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      // The cast runs after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemMatrixBinding((ConstraintLayout) rootView, recyclerView, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

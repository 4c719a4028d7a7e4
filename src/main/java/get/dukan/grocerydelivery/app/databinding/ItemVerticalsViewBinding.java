/*
 * Binds a ConstraintLayout root that must contain a VerticalsView. Only bind is provided, so
 * inflation is left to the caller.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.VerticalsView;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the VerticalsView found under R.id.verticals_view. The field name does not follow the
   * id.
   */
  @NonNull
  public final VerticalsView storesCarouselView;

  public ItemVerticalsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalsView storesCarouselView) {
    this.rootView = rootView;
    this.storesCarouselView = storesCarouselView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only check is for verticals_view. When it is absent, the message names that id, not the
   * field name.
   */
  public static ItemVerticalsViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.verticals_view;
      VerticalsView storesCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (storesCarouselView == null) {
        break missingId;
      }
      return new ItemVerticalsViewBinding((ConstraintLayout) rootView, storesCarouselView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

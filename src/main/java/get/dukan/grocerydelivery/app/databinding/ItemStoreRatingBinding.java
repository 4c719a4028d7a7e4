/*
 * Wraps an already inflated LinearLayout as a ViewBinding that looks up no child views, and bind
 * is the only factory.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemStoreRatingBinding implements ViewBinding {
  public final LinearLayout rootView;


  // This binding keeps no views, so there is no root to return.
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public ItemStoreRatingBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Casts without lookups, so a root of another type throws ClassCastException.
   */
  public static ItemStoreRatingBinding bind(View rootView) {
    return new ItemStoreRatingBinding((LinearLayout) rootView);
  }
}

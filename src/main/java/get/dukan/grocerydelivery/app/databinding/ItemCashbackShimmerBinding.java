/*
 * Wraps a single view without looking up any children; getRoot returns the view that was passed to
 * bind.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemCashbackShimmerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemCashbackShimmerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView is typed as View, so no cast is applied and a root of any class works.
   */
  public static ItemCashbackShimmerBinding bind(View rootView) {
    return new ItemCashbackShimmerBinding(rootView);
  }
}

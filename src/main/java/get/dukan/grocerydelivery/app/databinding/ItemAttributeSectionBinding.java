/*
 * Wraps an already inflated view as the root and exposes nothing else.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAttributeSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemAttributeSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There are no children to find, so bind cannot throw for layout contents. The private
   * constructor leaves bind as the only factory.
   */
  public static ItemAttributeSectionBinding bind(View rootView) {
    return new ItemAttributeSectionBinding(rootView);
  }
}

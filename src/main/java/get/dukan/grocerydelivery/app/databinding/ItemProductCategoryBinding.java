package get.dukan.grocerydelivery.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The category text must be an AppCompatTextView, so a plain TextView cannot be passed in.
 */
public final class ItemProductCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView categoryTextView;

  /**
   * No inflate method exists, so callers pass both views directly.
   */
  public ItemProductCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView categoryTextView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

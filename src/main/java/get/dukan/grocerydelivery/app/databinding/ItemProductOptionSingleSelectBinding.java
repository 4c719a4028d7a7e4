package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields and no factory method, so every instance is stateless and interchangeable.
 */
public final class ItemProductOptionSingleSelectBinding implements ViewBinding {

  // This binding keeps no views, so there is no root to return.
  @Override
  public View getRoot() {
    return null;
  }
}

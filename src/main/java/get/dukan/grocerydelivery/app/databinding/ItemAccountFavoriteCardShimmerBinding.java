package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields, so it offers no references to child views.
 */
public final class ItemAccountFavoriteCardShimmerBinding implements ViewBinding {
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields are declared, so it exposes no children.
 */
public final class ItemFavoriteShimmerBinding implements ViewBinding {
}

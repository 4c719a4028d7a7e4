package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields are declared here, so no child is exposed.
 */
public final class ItemProductFoodShimmerBinding implements ViewBinding {
}

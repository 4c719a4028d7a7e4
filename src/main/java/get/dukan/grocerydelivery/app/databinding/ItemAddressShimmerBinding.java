package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * no fields; nothing in the address shimmer is bound
 */
public final class ItemAddressShimmerBinding implements ViewBinding {
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * no fields; nothing in the store details shimmer is bound
 */
public final class FragmentStoreDetailsShimmerBinding implements ViewBinding {
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * no fields; nothing in the store menu shimmer is bound
 */
public final class FragmentStoreMenuShimmerBinding implements ViewBinding {
}

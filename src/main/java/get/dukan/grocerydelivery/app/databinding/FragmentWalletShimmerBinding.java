package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * no fields; nothing in the wallet shimmer is bound
 */
public final class FragmentWalletShimmerBinding implements ViewBinding {
}

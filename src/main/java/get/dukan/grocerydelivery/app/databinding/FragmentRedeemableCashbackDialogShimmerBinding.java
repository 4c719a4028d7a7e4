package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * an empty binding; the shimmer layout exposes no views through it
 */
public final class FragmentRedeemableCashbackDialogShimmerBinding implements ViewBinding {
}

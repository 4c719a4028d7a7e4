package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so no shimmer view is reachable through it.
 */
public final class ItemVerticalShimmerBinding implements ViewBinding {
}

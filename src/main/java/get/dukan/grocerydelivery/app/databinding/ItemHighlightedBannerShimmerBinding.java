package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references, so no child is reachable through it.
 */
public final class ItemHighlightedBannerShimmerBinding implements ViewBinding {
}

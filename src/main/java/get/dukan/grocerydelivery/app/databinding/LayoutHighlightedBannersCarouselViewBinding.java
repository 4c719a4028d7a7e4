package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so no carousel view is reachable through it.
 */
public final class LayoutHighlightedBannersCarouselViewBinding implements ViewBinding {
}

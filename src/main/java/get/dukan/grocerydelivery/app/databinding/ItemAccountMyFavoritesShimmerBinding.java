package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Carries no view references; nothing inside is reachable through it.
 */
public final class ItemAccountMyFavoritesShimmerBinding implements ViewBinding {
}

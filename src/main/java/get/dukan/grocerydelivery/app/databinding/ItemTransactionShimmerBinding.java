package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or methods, so no child view can be reached through it.
 */
public final class ItemTransactionShimmerBinding implements ViewBinding {
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or methods, so it exposes no views to callers.
 */
public final class ItemUnlimitedFaqsBinding implements ViewBinding {
}

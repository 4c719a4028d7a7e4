package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or methods, so no view of this item is reachable.
 */
public final class ItemUnlimitedTermsConditionsBinding implements ViewBinding {
}

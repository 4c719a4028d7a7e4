package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields, so callers get no child view references from it.
 */
public final class ItemPaymentMethodTopUpBinding implements ViewBinding {
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; nothing inside is reachable through it.
 */
public final class ItemPaymentMethodShimmerBinding implements ViewBinding {
}

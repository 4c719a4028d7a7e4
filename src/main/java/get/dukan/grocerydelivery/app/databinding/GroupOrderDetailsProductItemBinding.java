package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no factory method.
 */
public final class GroupOrderDetailsProductItemBinding implements ViewBinding {
}

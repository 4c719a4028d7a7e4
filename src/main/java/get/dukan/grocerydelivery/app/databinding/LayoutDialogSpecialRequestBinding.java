package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or methods, so it exposes none of the dialog's views.
 */
public final class LayoutDialogSpecialRequestBinding implements ViewBinding {
}

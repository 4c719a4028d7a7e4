package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or methods, so none of the dialog's views are reachable.
 */
public final class LayoutBasicDialogBinding implements ViewBinding {
}

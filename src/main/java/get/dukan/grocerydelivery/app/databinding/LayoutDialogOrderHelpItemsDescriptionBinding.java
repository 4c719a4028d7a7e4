package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields, so no child view is reachable through it.
 */
public final class LayoutDialogOrderHelpItemsDescriptionBinding implements ViewBinding {
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or methods, so it exposes no button views.
 */
public final class LayoutPrimaryAppButtonViewBinding implements ViewBinding {
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or methods, so none of the shimmer views are exposed.
 */
public final class LayoutHomeShimmerBinding implements ViewBinding {
}

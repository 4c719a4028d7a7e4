package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * an empty binding with no views exposed
 */
public final class ItemAccountContentShimmerBinding implements ViewBinding {
}

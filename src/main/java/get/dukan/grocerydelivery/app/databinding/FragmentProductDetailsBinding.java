package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * declares no fields; no view of this layout is reached through it
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
}

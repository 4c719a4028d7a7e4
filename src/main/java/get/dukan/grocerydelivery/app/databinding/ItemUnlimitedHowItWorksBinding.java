package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so it gives access to no child views.
 */
public final class ItemUnlimitedHowItWorksBinding implements ViewBinding {
}

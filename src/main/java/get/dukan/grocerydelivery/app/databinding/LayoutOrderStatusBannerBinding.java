package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so no banner view can be reached through it.
 */
public final class LayoutOrderStatusBannerBinding implements ViewBinding {
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so the tooltip's views cannot be reached through it.
 */
public final class LayoutCustomBalloonTooltipBinding implements ViewBinding {
}

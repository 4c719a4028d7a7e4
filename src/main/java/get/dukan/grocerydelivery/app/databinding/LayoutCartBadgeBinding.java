package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Only the badge text is held, and there is no root view field.
 */
public final class LayoutCartBadgeBinding implements ViewBinding {

    public final TextView badgeText;

    public LayoutCartBadgeBinding(
        TextView badgeText
    ) {
        this.badgeText = badgeText;
    }
}

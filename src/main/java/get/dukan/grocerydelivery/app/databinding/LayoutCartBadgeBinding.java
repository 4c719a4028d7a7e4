package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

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

    @Override
    public TextView getRoot() {
        return badgeText;
    }

    public static LayoutCartBadgeBinding bind(View rootView) {
        return new LayoutCartBadgeBinding((TextView) rootView);
    }
}

/*
 * Binds the cart badge layout: a LinearLayout root holding the count text under id
 * cart_items_count_text_view. Instances from bind carry both views, while those from the
 * one-argument constructor carry only the text.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutCartBadgeBinding implements ViewBinding {
    public final LinearLayout rootView;


    public final TextView badgeText;

    public LayoutCartBadgeBinding(
        TextView badgeText
    ) {
        this.badgeText = badgeText;
        // Built by hand this binding keeps no root view.
        this.rootView = null;
    }


    public LayoutCartBadgeBinding(LinearLayout rootView, TextView badgeText) {
        this.rootView = rootView;
        this.badgeText = badgeText;
    }

    /**
     * Returns null for instances made with the one-argument constructor, so a caller that needs
     * the root must use an instance from bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCartBadgeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cart_items_count_text_view;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here.
            return new LayoutCartBadgeBinding((LinearLayout) rootView, badgeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the prize points layout: a LinearLayout root with the text under id points_text_view.
 * Instances from bind hold both views, while the one-argument constructor leaves the root null.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutPrizePointsBinding implements ViewBinding {
    public final LinearLayout rootView;


    public final TextView pointsText;

    public LayoutPrizePointsBinding(
        TextView pointsText
    ) {
        this.pointsText = pointsText;
        // Built by hand this binding keeps no root view.
        this.rootView = null;
    }


    public LayoutPrizePointsBinding(LinearLayout rootView, TextView pointsText) {
        this.rootView = rootView;
        this.pointsText = pointsText;
    }

    /**
     * Returns null for instances built with the one-argument constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutPrizePointsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.points_text_view;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }
            // Reached only once the text is found; a root that is not a LinearLayout then throws
            // ClassCastException.
            return new LayoutPrizePointsBinding((LinearLayout) rootView, pointsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

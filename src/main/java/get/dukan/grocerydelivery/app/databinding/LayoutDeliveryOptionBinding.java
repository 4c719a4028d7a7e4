/*
 * Binds the delivery option layout: a title text and a subtitle text under a LinearLayout root.
 * bind requires both texts, subtitle first, and stores the root twice, as rootView and as
 * detailsLayout.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutDeliveryOptionBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout detailsLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public LayoutDeliveryOptionBinding(
        LinearLayout rootView,
        TextView subtitleText,
        TextView titleText,
        LinearLayout detailsLayout
    ) {
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns detailsLayout, which in a binding from bind is the same view as rootView.
        return detailsLayout;
    }

    public static LayoutDeliveryOptionBinding bind(View rootView) {
        int id;
        missingId: {
            // Subtitle is checked before title, so if both are missing the message names
            // subtitleText.
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast once for each of the two fields; both casts throw
            // ClassCastException if it is not a LinearLayout.
            return new LayoutDeliveryOptionBinding((LinearLayout) rootView, subtitleText, titleText, (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryOptionBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout detailsLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * detailsLayout is the last argument though it is the second field. subtitleText comes before
     * titleText, and both are TextViews, so order matters.
     */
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
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * infoText is the only reference this binding exposes. There is no root field.
 */
public final class LayoutBinSegmentInfoViewBinding implements ViewBinding {

    public final TextView infoText;

    // Only the info text is kept; the icon and card are accepted but not stored.
    public LayoutBinSegmentInfoViewBinding(
        ImageView imageView,
        TextView infoText,
        CardView rootView
    ) {
        this.infoText = infoText;
    }
}

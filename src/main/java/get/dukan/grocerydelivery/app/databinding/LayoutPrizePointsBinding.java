package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the points text view.
 */
public final class LayoutPrizePointsBinding implements ViewBinding {

    public final TextView pointsText;

    public LayoutPrizePointsBinding(
        TextView pointsText
    ) {
        this.pointsText = pointsText;
    }
}

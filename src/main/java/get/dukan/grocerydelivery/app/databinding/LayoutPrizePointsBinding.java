package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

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

    @Override
    public TextView getRoot() {
        return pointsText;
    }

    public static LayoutPrizePointsBinding bind(View rootView) {
        return new LayoutPrizePointsBinding((TextView) rootView);
    }
}

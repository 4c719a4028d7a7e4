package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemVariantOptionHeaderBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * titleText and subtitleText share a type, so swapping them at a call site compiles but fills
     * the wrong view.
     */
    public ItemVariantOptionHeaderBinding(
        LinearLayout rootView,
        TextView titleText,
        TextView subtitleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemVerticalViewAllBinding implements ViewBinding {

    public final CardView rootView;

    public final TextView viewAllText;

    /**
     * Stores the CardView root and its view-all label exactly as passed.
     */
    public ItemVerticalViewAllBinding(
        CardView rootView,
        TextView viewAllText
    ) {
        this.rootView = rootView;
        this.viewAllText = viewAllText;
    }
}

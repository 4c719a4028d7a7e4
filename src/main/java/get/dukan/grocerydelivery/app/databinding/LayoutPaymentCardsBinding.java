package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutPaymentCardsBinding implements ViewBinding {

    public final RecyclerView cardsRecyclerView;

    public final TextView titleText;

    /**
     * Holds the card list and its title. No root view is stored.
     */
    public LayoutPaymentCardsBinding(
        RecyclerView cardsRecyclerView,
        TextView titleText
    ) {
        this.cardsRecyclerView = cardsRecyclerView;
        this.titleText = titleText;
    }
}

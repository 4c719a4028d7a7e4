/*
 * Binds the payment cards layout: two recycler views and two title texts under a LinearLayout
 * root. inflate creates the layout and hands its root to bind. bind requires all four children and
 * either returns a complete binding or throws, naming the first missing id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutPaymentCardsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView paymentCardsRecyclerView;

    public final TextView titleTextView;


    public final RecyclerView cardsRecyclerView;

    public final TextView titleText;

    /**
     * Parameter order puts cardsRecyclerView and titleText before paymentCardsRecyclerView and
     * titleTextView, matching the lookup order in bind.
     */
    public LayoutPaymentCardsBinding(LinearLayout rootView, RecyclerView cardsRecyclerView, TextView titleText, RecyclerView paymentCardsRecyclerView, TextView titleTextView) {
        this.cardsRecyclerView = cardsRecyclerView;
        this.titleText = titleText;
        this.rootView = rootView;
        this.paymentCardsRecyclerView = paymentCardsRecyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutPaymentCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, so the returned view is the layout root. parent, if
     * given, supplies layout params, and it must be non-null when attachToParent is true.
     */
    public static LayoutPaymentCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_payment_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutPaymentCardsBinding bind(View rootView) {
        int id;
        // Each id is set before its lookup. For example, if only titleTextView is missing, the
        // first three checks pass and the throw names titleTextView.
        missingId: {
            id = R.id.cardsRecyclerView;
            RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cardsRecyclerView == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.paymentCardsRecyclerView;
            RecyclerView paymentCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardsRecyclerView == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutPaymentCardsBinding((LinearLayout) rootView, cardsRecyclerView, titleText, paymentCardsRecyclerView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

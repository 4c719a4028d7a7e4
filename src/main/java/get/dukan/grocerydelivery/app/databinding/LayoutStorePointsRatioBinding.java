package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;

/**
 * Binds the store points ratio layout, with three text views and a CardView root.
 */
public final class LayoutStorePointsRatioBinding implements ViewBinding {
    public final CardView rootView;

    public final TextView currencyValue;
    public final TextView numberOfPoints;
    public final TextView points;

    /**
     * All three arguments are TextViews, so the compiler won't catch a swap. Pass currency value,
     * number of points, then points.
     */
    public LayoutStorePointsRatioBinding(CardView rootView, TextView textView, TextView textView2, TextView textView3) {
        this.currencyValue = textView;
        this.numberOfPoints = textView2;
        this.points = textView3;
        this.rootView = rootView;
    }

    /**
     * Children are checked in order, and the first missing ID is named in a NullPointerException.
     * A root that isn't a CardView then fails the cast with ClassCastException.
     */
    public static LayoutStorePointsRatioBinding bind(View view) {
        // i holds the ID being looked up, so the error names the view that was missing.
        int i = R.id.currencyValueTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.currencyValueTextView);
        if (textView != null) {
            i = R.id.numberOfPointsTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.numberOfPointsTextView);
            if (textView2 != null) {
                i = R.id.pointsTextView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.pointsTextView);
                if (textView3 != null) {
                    // the root view must be a CardView
                    CardView cardView = (CardView) view;
                    return new LayoutStorePointsRatioBinding((CardView) view, textView, textView2, textView3);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}

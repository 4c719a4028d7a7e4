/*
 * Wraps a card layout so callers reach its three text views through fields instead of repeated
 * lookups. bind looks up the currency, point-count and points views under the given root in that
 * order. It stops at the first one absent and throws a NullPointerException naming that view's
 * resource. When all three are present it casts the root to CardView and builds the binding, and
 * getRoot hands back that same card.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;

public final class LayoutStorePointsRatioBinding implements ViewBinding {
    public final CardView rootView;

    public final TextView currencyValue;
    public final TextView numberOfPoints;
    public final TextView points;

    public LayoutStorePointsRatioBinding(CardView rootView, TextView currencyValue, TextView numberOfPoints, TextView points) {
        this.currencyValue = currencyValue;
        this.numberOfPoints = numberOfPoints;
        this.points = points;
        this.rootView = rootView;
    }

    /**
     * Each successful lookup moves id forward. So when numberOfPointsTextView is absent, the
     * message names that resource and pointsTextView is never searched.
     */
    public static LayoutStorePointsRatioBinding bind(View view) {
        // id holds the ID being looked up, so the error names the view that was missing.
        int id = R.id.currencyValueTextView;
        TextView currencyValue = ViewBindings.findChildViewById(view, R.id.currencyValueTextView);
        if (currencyValue != null) {
            id = R.id.numberOfPointsTextView;
            TextView numberOfPoints = ViewBindings.findChildViewById(view, R.id.numberOfPointsTextView);
            if (numberOfPoints != null) {
                id = R.id.pointsTextView;
                TextView points = ViewBindings.findChildViewById(view, R.id.pointsTextView);
                if (points != null) {
                    // the root view must be a CardView
                    return new LayoutStorePointsRatioBinding((CardView) view, currencyValue, numberOfPoints, points);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}

/*
 * Binds the cart bar card: item count text, remaining minimum amount view, total price text and
 * view-cart text under a CardView root. bind checks the four children in order and stores the
 * given view itself as root. getRoot returns that same root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.component.RemainingMinimumAmountView;

public final class LayoutCartSnakeBarBinding implements ViewBinding {

    public final TextView numberOfItemsText;

    public final RemainingMinimumAmountView remainingMinimumAmountView;

    public final CardView root;

    public final TextView totalPriceText;

    public final TextView viewCartText;

    /**
     * Here the root is named root and comes third in the parameter list; bind passes it in that
     * position.
     */
    public LayoutCartSnakeBarBinding(
        TextView numberOfItemsText,
        RemainingMinimumAmountView remainingMinimumAmountView,
        CardView root,
        TextView totalPriceText,
        TextView viewCartText
    ) {
        this.numberOfItemsText = numberOfItemsText;
        this.remainingMinimumAmountView = remainingMinimumAmountView;
        this.root = root;
        this.totalPriceText = totalPriceText;
        this.viewCartText = viewCartText;
    }

    public static LayoutCartSnakeBarBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup. A break leaves it pointing at the first missing
        // child, which the message below names; for example, totalPriceTV when only that text is
        // absent.
        missingId: {
            id = R.id.numberOfItemsTV;
            TextView numberOfItemsText = ViewBindings.findChildViewById(rootView, id);
            if (numberOfItemsText == null) {
                break missingId;
            }

            id = R.id.remainingMinimumAmountView;
            RemainingMinimumAmountView remainingMinimumAmountView = ViewBindings.findChildViewById(rootView, id);
            if (remainingMinimumAmountView == null) {
                break missingId;
            }

            // The root is cast between lookups. A root that is not a CardView throws
            // ClassCastException only if the first two children were found, and before the last
            // two are checked.
            CardView root = (CardView) rootView;

            id = R.id.totalPriceTV;
            TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            id = R.id.viewCartTV;
            TextView viewCartText = ViewBindings.findChildViewById(rootView, id);
            if (viewCartText == null) {
                break missingId;
            }

            return new LayoutCartSnakeBarBinding(numberOfItemsText,
                    remainingMinimumAmountView, root, totalPriceText, viewCartText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        // Returns the CardView cast in bind, the same object passed in as rootView.
        return root;
    }
}

/*
 * Binds the view-all vertical card: a view-all text, an image and a name text under a CardView
 * root. inflate builds the layout and passes its root to bind. bind requires all three children
 * and throws, naming the first missing one.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalViewAllBinding implements ViewBinding {
    public final ImageView verticalImageView;

    public final TextView verticalNameTextView;


    public final CardView rootView;

    public final TextView viewAllText;

    public ItemVerticalViewAllBinding(CardView rootView, TextView viewAllText, ImageView verticalImageView, TextView verticalNameTextView) {
        this.rootView = rootView;
        this.viewAllText = viewAllText;
        this.verticalImageView = verticalImageView;
        this.verticalNameTextView = verticalNameTextView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    public static ItemVerticalViewAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the card itself. The root is added
     * to parent afterwards only when asked, and parent must then be non-null.
     */
    public static ItemVerticalViewAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vertical_view_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVerticalViewAllBinding bind(View rootView) {
        int id;
        // The checks run in the order viewAllText, verticalImageView, verticalNameTextView. id is
        // recorded first, so a break leaves it naming the absent view.
        missingId: {
            id = R.id.viewAllText;
            TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
            if (viewAllText == null) {
                break missingId;
            }
            id = R.id.verticalImageView;
            ImageView verticalImageView = ViewBindings.findChildViewById(rootView, id);
            if (verticalImageView == null) {
                break missingId;
            }
            id = R.id.verticalNameTextView;
            TextView verticalNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (verticalNameTextView == null) {
                break missingId;
            }
            // A root that is not a CardView throws ClassCastException here.
            return new ItemVerticalViewAllBinding((CardView) rootView, viewAllText, verticalImageView, verticalNameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references for the vertical item card: a shapeable image, a label, an image view and
 * a name text under a CardView root. bind requires all four children and checks them in
 * constructor order. It returns a complete binding or throws a NullPointerException that names the
 * first missing id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalBinding implements ViewBinding {
    public final ImageView verticalImageView;

    public final TextView verticalNameTextView;


    public final CardView rootView;

    public final ShapeableImageView image;

    public final TextView label;

    public ItemVerticalBinding(CardView rootView, ShapeableImageView image, TextView label, ImageView verticalImageView, TextView verticalNameTextView) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
        this.verticalImageView = verticalImageView;
        this.verticalNameTextView = verticalNameTextView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemVerticalBinding bind(View rootView) {
        int id;
        // Storing id before each lookup lets the single throw after the block report which child
        // was absent. For example, if only label is missing, the block exits with id equal to
        // R.id.label.
        missingId: {
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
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
            // The root must be a CardView, or the cast throws ClassCastException.
            return new ItemVerticalBinding((CardView) rootView, image, label, verticalImageView, verticalNameTextView);
        }
        // getResourceName resolves the integer id to its resource name, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

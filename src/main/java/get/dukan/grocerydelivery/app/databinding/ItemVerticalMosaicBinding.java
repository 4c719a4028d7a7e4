/*
 * Binds the mosaic tile of a vertical: a CardView root holding a ConstraintLayout, an image and a
 * text. ItemVerticalAllServicesBinding calls this bind on the child it found under id mosaic, so a
 * failure here surfaces while that outer layout is being bound.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalMosaicBinding implements ViewBinding {

    public final CardView rootView;

    public final ConstraintLayout rootLayout;

    public final ImageView verticalImage;

    public final TextView verticalText;

    public ItemVerticalMosaicBinding(
        CardView rootView,
        ConstraintLayout rootLayout,
        ImageView verticalImage,
        TextView verticalText
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.verticalImage = verticalImage;
        this.verticalText = verticalText;
    }

    public static ItemVerticalMosaicBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups use the ids root_layout, vertical_image_view and vertical_text_view, checked
            // in that order; the first absent one is the id reported.
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.vertical_image_view;
            ImageView verticalImage = ViewBindings.findChildViewById(rootView, id);
            if (verticalImage == null) {
                break missingId;
            }

            id = R.id.vertical_text_view;
            TextView verticalText = ViewBindings.findChildViewById(rootView, id);
            if (verticalText == null) {
                break missingId;
            }

            // Casting to CardView throws ClassCastException for any other root type.
            return new ItemVerticalMosaicBinding((CardView) rootView, rootLayout, verticalImage,
                    verticalText);
        }
        // Reached only by a break, so id holds the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}

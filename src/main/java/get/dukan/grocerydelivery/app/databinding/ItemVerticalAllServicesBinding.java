/*
 * Binds a LinearLayout whose one required child, under id mosaic, is itself bound as a nested
 * ItemVerticalMosaicBinding. A missing mosaic child throws here, naming it. A mosaic child that
 * lacks its own children makes the nested bind throw instead.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalAllServicesBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ItemVerticalMosaicBinding mosaic;

    public ItemVerticalAllServicesBinding(
        LinearLayout rootView,
        ItemVerticalMosaicBinding mosaic
    ) {
        this.rootView = rootView;
        this.mosaic = mosaic;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemVerticalAllServicesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mosaic;
            View mosaic_ = ViewBindings.findChildViewById(rootView, id);
            if (mosaic_ == null) {
                break missingId;
            }
            // The nested bind casts the found view to CardView, so this child must be one.
            ItemVerticalMosaicBinding mosaic = ItemVerticalMosaicBinding.bind(mosaic_);
            return new ItemVerticalAllServicesBinding((LinearLayout) rootView, mosaic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemVerticalAllServicesBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ItemVerticalMosaicBinding mosaic;

    /**
     * mosaic is a nested binding, so its views are reached through it, for example
     * mosaic.rootLayout.
     */
    public ItemVerticalAllServicesBinding(
        LinearLayout rootView,
        ItemVerticalMosaicBinding mosaic
    ) {
        this.rootView = rootView;
        this.mosaic = mosaic;
    }
}

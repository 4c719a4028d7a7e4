package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps no child views, so the constructor takes nothing to bind.
 */
public final class TabOfferCenterBinding implements ViewBinding {
    public TabOfferCenterBinding() {
    }

    @Override
    public RecyclerView getRoot() {
        return null;
    }
}

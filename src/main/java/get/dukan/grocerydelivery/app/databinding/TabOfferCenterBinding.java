package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * Keeps no child views, so the constructor takes nothing to bind.
 */
public final class TabOfferCenterBinding implements ViewBinding {
    public final RecyclerView rootView;

    public TabOfferCenterBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static TabOfferCenterBinding bind(View rootView) {
        return new TabOfferCenterBinding((RecyclerView) rootView);
    }
}

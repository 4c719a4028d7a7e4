/*
 * Gives typed access to the root LinearLayout of a tab layout and nothing else; bind skips all
 * child lookups and just casts the view, failing with ClassCastException when the root is some
 * other kind of view.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class TabOfferCenterBinding implements ViewBinding {
    public final LinearLayout rootView;

    public TabOfferCenterBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabOfferCenterBinding bind(View rootView) {
        return new TabOfferCenterBinding((LinearLayout) rootView);
    }
}

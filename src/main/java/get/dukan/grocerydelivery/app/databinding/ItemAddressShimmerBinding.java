/*
 * Wraps the inflated address shimmer item. bind does no child lookups and casts the root to
 * LinearLayout, so a root of another type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAddressShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemAddressShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAddressShimmerBinding bind(View rootView) {
        return new ItemAddressShimmerBinding((LinearLayout) rootView);
    }
}

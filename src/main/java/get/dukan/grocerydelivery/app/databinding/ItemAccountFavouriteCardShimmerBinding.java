/*
 * Wraps the inflated favourite card shimmer item. bind performs a single cast of the root to
 * LinearLayout and no child lookups, so a null root gives a binding holding null.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAccountFavouriteCardShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemAccountFavouriteCardShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAccountFavouriteCardShimmerBinding bind(View rootView) {
        return new ItemAccountFavouriteCardShimmerBinding((LinearLayout) rootView);
    }
}

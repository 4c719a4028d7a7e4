/*
 * Exposes a LinearLayout root through the ViewBinding interface and holds no child views.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAccountMyFavoritesShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemAccountMyFavoritesShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the root and wraps it. Any children are left for the caller to find, and a root of
     * another type throws ClassCastException.
     */
    public static ItemAccountMyFavoritesShimmerBinding bind(View rootView) {
        return new ItemAccountMyFavoritesShimmerBinding((LinearLayout) rootView);
    }
}

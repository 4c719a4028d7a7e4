/*
 * Presents a LinearLayout root as a ViewBinding with no child fields.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemFavoriteShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemFavoriteShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the cast can fail here, with ClassCastException, because no ids are looked up.
     */
    public static ItemFavoriteShimmerBinding bind(View rootView) {
        return new ItemFavoriteShimmerBinding((LinearLayout) rootView);
    }
}

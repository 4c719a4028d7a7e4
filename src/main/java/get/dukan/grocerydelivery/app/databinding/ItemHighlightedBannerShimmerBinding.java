/*
 * Turns a LinearLayout root into a ViewBinding that exposes only that root.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemHighlightedBannerShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemHighlightedBannerShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Does no lookups, so it cannot throw the missing-view error. The cast throws
     * ClassCastException for any root that is not a LinearLayout.
     */
    public static ItemHighlightedBannerShimmerBinding bind(View rootView) {
        return new ItemHighlightedBannerShimmerBinding((LinearLayout) rootView);
    }
}

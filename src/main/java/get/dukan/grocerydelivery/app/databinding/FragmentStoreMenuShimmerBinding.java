/*
 * Wraps the inflated store menu shimmer placeholder. bind checks no children and just casts the
 * root to LinearLayout, so only the root type can make it fail.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentStoreMenuShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentStoreMenuShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentStoreMenuShimmerBinding bind(View rootView) {
        return new FragmentStoreMenuShimmerBinding((LinearLayout) rootView);
    }
}

/*
 * Wraps an inflated store details shimmer placeholder. bind only casts the root to LinearLayout
 * and checks no children, so a root of another type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentStoreDetailsShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentStoreDetailsShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentStoreDetailsShimmerBinding bind(View rootView) {
        return new FragmentStoreDetailsShimmerBinding((LinearLayout) rootView);
    }
}

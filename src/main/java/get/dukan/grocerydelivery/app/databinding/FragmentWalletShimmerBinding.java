/*
 * Wraps the inflated wallet shimmer placeholder. bind does no child lookups; it casts the root to
 * LinearLayout, so only a root of another type makes it throw.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentWalletShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentWalletShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletShimmerBinding bind(View rootView) {
        return new FragmentWalletShimmerBinding((LinearLayout) rootView);
    }
}

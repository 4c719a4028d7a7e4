/*
 * Wraps the inflated cashback dialog shimmer placeholder. bind performs only a cast of the root to
 * LinearLayout, with no child checks, so any LinearLayout root is accepted and a null one is
 * stored as null.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentRedeemableCashbackDialogShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentRedeemableCashbackDialogShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRedeemableCashbackDialogShimmerBinding bind(View rootView) {
        return new FragmentRedeemableCashbackDialogShimmerBinding((LinearLayout) rootView);
    }
}

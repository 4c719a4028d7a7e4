/*
 * Wraps a LinearLayout root in a ViewBinding without looking up any children.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentCompensationRequestStatusShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentCompensationRequestStatusShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only casts the given view, so a root of another type throws ClassCastException. No
     * missing-view error can occur, because nothing is searched.
     */
    public static FragmentCompensationRequestStatusShimmerBinding bind(View rootView) {
        return new FragmentCompensationRequestStatusShimmerBinding((LinearLayout) rootView);
    }
}

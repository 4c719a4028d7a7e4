/*
 * Wraps a LinearLayout root in a ViewBinding and keeps no child views.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemProductFoodShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemProductFoodShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casting is the only check. A root that is not a LinearLayout throws ClassCastException, and
     * no child id is searched.
     */
    public static ItemProductFoodShimmerBinding bind(View rootView) {
        return new ItemProductFoodShimmerBinding((LinearLayout) rootView);
    }
}

/*
 * Wraps the inflated my orders shimmer section. bind looks up no children; it casts the root to
 * LinearLayout, and a null root is stored as null.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAccountMyOrdersShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemAccountMyOrdersShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAccountMyOrdersShimmerBinding bind(View rootView) {
        return new ItemAccountMyOrdersShimmerBinding((LinearLayout) rootView);
    }
}

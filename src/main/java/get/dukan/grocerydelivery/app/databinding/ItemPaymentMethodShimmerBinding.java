/*
 * Binds a layout by its LinearLayout root alone, with no child references.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemPaymentMethodShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemPaymentMethodShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The cast is the only step. A root of another type throws ClassCastException, and there is no
     * id check that could report a missing view.
     */
    public static ItemPaymentMethodShimmerBinding bind(View rootView) {
        return new ItemPaymentMethodShimmerBinding((LinearLayout) rootView);
    }
}

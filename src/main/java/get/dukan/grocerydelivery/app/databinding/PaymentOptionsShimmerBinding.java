/*
 * Wraps a layout whose root is a LinearLayout and exposes nothing but that root; bind does no
 * child lookups and only casts, so a root of another type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class PaymentOptionsShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public PaymentOptionsShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentOptionsShimmerBinding bind(View rootView) {
        return new PaymentOptionsShimmerBinding((LinearLayout) rootView);
    }
}

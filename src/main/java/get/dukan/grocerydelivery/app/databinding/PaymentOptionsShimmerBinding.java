package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps no child views, so the constructor takes nothing to bind.
 */
public final class PaymentOptionsShimmerBinding implements ViewBinding {
    public PaymentOptionsShimmerBinding() {
    }

    @Override
    public LinearLayout getRoot() {
        return null;
    }
}

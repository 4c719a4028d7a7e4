/*
 * Presents a LinearLayout root as a ViewBinding without binding any children.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemPaymentMethodTopUpBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemPaymentMethodTopUpBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Wraps the root after a cast. Nothing is looked up, so only a ClassCastException can occur.
     */
    public static ItemPaymentMethodTopUpBinding bind(View rootView) {
        return new ItemPaymentMethodTopUpBinding((LinearLayout) rootView);
    }
}

/*
 * Holds only the root LinearLayout of the order status banner layout. bind casts without child
 * lookups, failing with ClassCastException for any other root type.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutOrderStatusBannerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutOrderStatusBannerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutOrderStatusBannerBinding bind(View rootView) {
        return new LayoutOrderStatusBannerBinding((LinearLayout) rootView);
    }
}

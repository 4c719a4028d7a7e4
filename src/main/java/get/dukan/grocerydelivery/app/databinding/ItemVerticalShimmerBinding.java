/*
 * Keeps only the root LinearLayout of the vertical shimmer layout. bind casts without looking up
 * any child and throws ClassCastException for any other root type.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemVerticalShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemVerticalShimmerBinding bind(View rootView) {
        return new ItemVerticalShimmerBinding((LinearLayout) rootView);
    }
}

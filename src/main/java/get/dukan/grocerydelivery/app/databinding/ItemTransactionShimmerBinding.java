/*
 * Wraps the root LinearLayout of the transaction shimmer layout. bind only casts the given view
 * and looks up no children, so a root of any other type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemTransactionShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemTransactionShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTransactionShimmerBinding bind(View rootView) {
        return new ItemTransactionShimmerBinding((LinearLayout) rootView);
    }
}

/*
 * Wraps the root LinearLayout of the home shimmer layout. bind looks up no children and throws
 * ClassCastException if the given view is another type.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutHomeShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutHomeShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutHomeShimmerBinding bind(View rootView) {
        return new LayoutHomeShimmerBinding((LinearLayout) rootView);
    }
}

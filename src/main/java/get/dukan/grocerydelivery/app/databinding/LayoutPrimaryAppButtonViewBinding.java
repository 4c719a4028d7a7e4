/*
 * Keeps the root LinearLayout of the primary button layout and nothing more. bind does no child
 * lookups, so a root of another type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutPrimaryAppButtonViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutPrimaryAppButtonViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutPrimaryAppButtonViewBinding bind(View rootView) {
        return new LayoutPrimaryAppButtonViewBinding((LinearLayout) rootView);
    }
}

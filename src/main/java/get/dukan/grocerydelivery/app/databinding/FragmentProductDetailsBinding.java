/*
 * Wraps an already inflated product details view whose root is a LinearLayout. bind does no child
 * lookups and only casts the root, so a root of another type throws ClassCastException and a null
 * argument yields a binding with a null root.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentProductDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentProductDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductDetailsBinding bind(View rootView) {
        return new FragmentProductDetailsBinding((LinearLayout) rootView);
    }
}

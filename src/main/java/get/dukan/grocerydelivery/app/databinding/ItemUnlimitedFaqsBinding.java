/*
 * Wraps a layout whose only referenced view is its root LinearLayout. bind casts the given view
 * without any child lookup, so a root of another type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemUnlimitedFaqsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemUnlimitedFaqsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemUnlimitedFaqsBinding bind(View rootView) {
        return new ItemUnlimitedFaqsBinding((LinearLayout) rootView);
    }
}

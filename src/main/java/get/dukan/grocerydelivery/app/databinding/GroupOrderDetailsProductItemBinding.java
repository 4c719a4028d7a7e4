/*
 * Wraps a LinearLayout root and looks up no children. bind only casts the given view, so it
 * accepts any LinearLayout, whatever it contains, and throws ClassCastException for any other view
 * type.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class GroupOrderDetailsProductItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public GroupOrderDetailsProductItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GroupOrderDetailsProductItemBinding bind(View rootView) {
        return new GroupOrderDetailsProductItemBinding((LinearLayout) rootView);
    }
}

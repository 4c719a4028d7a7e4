/*
 * Exposes only the root LinearLayout of the special request dialog layout. bind casts without
 * looking up any child, so a root of another type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutDialogSpecialRequestBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutDialogSpecialRequestBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDialogSpecialRequestBinding bind(View rootView) {
        return new LayoutDialogSpecialRequestBinding((LinearLayout) rootView);
    }
}

/*
 * Holds only the root LinearLayout of the basic dialog layout. bind looks up no children and
 * throws ClassCastException if the view is of another type.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutBasicDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutBasicDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutBasicDialogBinding bind(View rootView) {
        return new LayoutBasicDialogBinding((LinearLayout) rootView);
    }
}

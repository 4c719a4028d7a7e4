/*
 * Wraps a LinearLayout root as a ViewBinding without referencing any child views.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutDialogOrderHelpItemsDescriptionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutDialogOrderHelpItemsDescriptionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts and wraps the root. A root of another type throws ClassCastException, and because no
     * ids are searched, the missing-view error cannot arise.
     */
    public static LayoutDialogOrderHelpItemsDescriptionBinding bind(View rootView) {
        return new LayoutDialogOrderHelpItemsDescriptionBinding((LinearLayout) rootView);
    }
}

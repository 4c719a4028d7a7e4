/*
 * Binds a layout whose root is a LinearLayout and exposes only that root.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentMarketRatingDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentMarketRatingDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No child lookups happen; the view is only cast, so a root that is not a LinearLayout fails
     * with ClassCastException.
     */
    public static FragmentMarketRatingDialogBinding bind(View rootView) {
        return new FragmentMarketRatingDialogBinding((LinearLayout) rootView);
    }
}

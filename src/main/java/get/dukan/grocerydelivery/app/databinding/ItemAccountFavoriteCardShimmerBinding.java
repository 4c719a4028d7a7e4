/*
 * Gives ViewBinding access to a LinearLayout root and to nothing beneath it.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAccountFavoriteCardShimmerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemAccountFavoriteCardShimmerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the binding by casting alone. There are no id checks, so the only failure is a
     * ClassCastException for a root of another type.
     */
    public static ItemAccountFavoriteCardShimmerBinding bind(View rootView) {
        return new ItemAccountFavoriteCardShimmerBinding((LinearLayout) rootView);
    }
}

/*
 * Holds only the root LinearLayout of this layout. bind does no child lookups, so its one failure
 * mode is a ClassCastException when the given view is not a LinearLayout.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemUnlimitedTermsConditionsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemUnlimitedTermsConditionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemUnlimitedTermsConditionsBinding bind(View rootView) {
        return new ItemUnlimitedTermsConditionsBinding((LinearLayout) rootView);
    }
}

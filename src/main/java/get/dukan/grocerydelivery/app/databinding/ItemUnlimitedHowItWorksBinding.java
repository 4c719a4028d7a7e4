/*
 * Exposes just the root LinearLayout of this layout. bind performs no child lookups and only
 * casts, so it fails with ClassCastException, never NullPointerException, when the root is not a
 * LinearLayout.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemUnlimitedHowItWorksBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemUnlimitedHowItWorksBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemUnlimitedHowItWorksBinding bind(View rootView) {
        return new ItemUnlimitedHowItWorksBinding((LinearLayout) rootView);
    }
}

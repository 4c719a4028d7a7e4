/*
 * Wraps an inflated subscription view whose root is a ConstraintLayout. bind looks up no children
 * and only casts the root, so a root of another type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentUnlimitedSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentUnlimitedSubscriptionBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentUnlimitedSubscriptionBinding bind(View rootView) {
        return new FragmentUnlimitedSubscriptionBinding((ConstraintLayout) rootView);
    }
}

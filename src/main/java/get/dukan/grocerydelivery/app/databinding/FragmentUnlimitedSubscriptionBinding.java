package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * declares no fields; no view of the subscription layout is reached through it
 */
public final class FragmentUnlimitedSubscriptionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragmentUnlimitedSubscriptionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUnlimitedSubscriptionBinding bind(View rootView) {
        return new FragmentUnlimitedSubscriptionBinding((LinearLayout) rootView);
    }
}

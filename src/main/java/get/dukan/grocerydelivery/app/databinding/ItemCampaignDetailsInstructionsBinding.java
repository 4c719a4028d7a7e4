/*
 * Wraps a LinearLayout root as a ViewBinding without holding any children.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemCampaignDetailsInstructionsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemCampaignDetailsInstructionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is searched, so this cannot raise the missing-view error. A root that is not a
     * LinearLayout throws ClassCastException at the cast.
     */
    public static ItemCampaignDetailsInstructionsBinding bind(View rootView) {
        return new ItemCampaignDetailsInstructionsBinding((LinearLayout) rootView);
    }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutTotalPointsCheckoutBinding implements ViewBinding {
    public final ImageView icon;
    public final ItemPrizeCampaignPointsEarnedBinding pointsEarned;
    public final TextView text;

    /**
     * Arguments are points earned binding, icon, then text, unlike field order. Distinct types
     * make a swapped call fail to compile.
     */
    public LayoutTotalPointsCheckoutBinding(ItemPrizeCampaignPointsEarnedBinding itemPrizeCampaignPointsEarnedBinding, ImageView imageView, TextView textView) {
        this.pointsEarned = itemPrizeCampaignPointsEarnedBinding;
        this.icon = imageView;
        this.text = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return null;
    }
}

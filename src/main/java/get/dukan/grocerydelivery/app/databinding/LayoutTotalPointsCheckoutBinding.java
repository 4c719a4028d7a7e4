/*
 * Gives a checkout screen typed access to a linear layout holding a nested points-earned block, an
 * icon and a text view. bind resolves those three IDs in order inside a labelled block, binding
 * the nested block through its own class as soon as it is found. Any absent view breaks out of the
 * block with id still holding its ID, and the code after the block reports that ID's resource name
 * in a NullPointerException. Only a run where all three are found reaches the constructor.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutTotalPointsCheckoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView icon;
    public final ItemPrizeCampaignPointsEarnedBinding pointsEarned;
    public final TextView text;

    public LayoutTotalPointsCheckoutBinding(LinearLayout rootView, ItemPrizeCampaignPointsEarnedBinding itemPrizeCampaignPointsEarnedBinding, ImageView imageView, TextView textView) {
        this.pointsEarned = itemPrizeCampaignPointsEarnedBinding;
        this.icon = imageView;
        this.text = textView;
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutTotalPointsCheckoutBinding bind(View rootView) {
        int id;
        // Example: if pointsEarned and icon are found but text is not, id was last set to
        // R.id.text, so the thrown message names that resource.
        missingId: {
            id = R.id.pointsEarned;
            View pointsEarned_ = ViewBindings.findChildViewById(rootView, id);
            if (pointsEarned_ == null) {
                break missingId;
            }
            ItemPrizeCampaignPointsEarnedBinding pointsEarned = ItemPrizeCampaignPointsEarnedBinding.bind(pointsEarned_);
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new LayoutTotalPointsCheckoutBinding((LinearLayout) rootView, pointsEarned, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

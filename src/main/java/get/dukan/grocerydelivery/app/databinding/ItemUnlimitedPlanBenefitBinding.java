package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the row root plus its icon and text. The constructor stores each argument without checks.
 */
public final class ItemUnlimitedPlanBenefitBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView benefitIcon;

    public final TextView benefitText;

    public ItemUnlimitedPlanBenefitBinding(
        ConstraintLayout rootView,
        ImageView benefitIcon,
        TextView benefitText
    ) {
        this.rootView = rootView;
        this.benefitIcon = benefitIcon;
        this.benefitText = benefitText;
    }
}

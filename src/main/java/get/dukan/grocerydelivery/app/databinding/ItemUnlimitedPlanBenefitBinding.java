/*
 * Binds the plan benefit item layout, a ConstraintLayout root holding two image-and-text pairs, to
 * typed fields. bind checks the four children in a fixed order. It either returns a binding with
 * no null field or throws, naming the first missing id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemUnlimitedPlanBenefitBinding implements ViewBinding {
    public final ImageView imageView;

    public final TextView textView;


    public final ConstraintLayout rootView;

    public final ImageView benefitIcon;

    public final TextView benefitText;

    public ItemUnlimitedPlanBenefitBinding(ConstraintLayout rootView, ImageView benefitIcon, TextView benefitText, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.benefitIcon = benefitIcon;
        this.benefitText = benefitText;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemUnlimitedPlanBenefitBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so after a break it holds the id of the absent view; the
        // throw below runs only on that path.
        missingId: {
            id = R.id.benefitIcon;
            ImageView benefitIcon = ViewBindings.findChildViewById(rootView, id);
            if (benefitIcon == null) {
                break missingId;
            }
            id = R.id.benefitText;
            TextView benefitText = ViewBindings.findChildViewById(rootView, id);
            if (benefitText == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // Throws ClassCastException here if the root view is not a ConstraintLayout; this
            // happens only after all four children were found.
            return new ItemUnlimitedPlanBenefitBinding((ConstraintLayout) rootView, benefitIcon, benefitText, imageView, textView);
        }
        // The message carries the resource name rather than the raw integer, for example an entry
        // of benefitText when R.id.benefitText was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

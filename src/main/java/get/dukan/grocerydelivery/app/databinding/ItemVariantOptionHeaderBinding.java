/*
 * Maps the variant option header layout to a title text and a subtitle text under a LinearLayout
 * root. bind looks up both and throws, naming the first one that is missing.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVariantOptionHeaderBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public ItemVariantOptionHeaderBinding(
        LinearLayout rootView,
        TextView titleText,
        TextView subtitleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemVariantOptionHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            // The layout ids differ from the field names: headerNameTextView fills titleText and
            // headerInstructionsTextView fills subtitleText.
            id = R.id.headerNameTextView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.headerInstructionsTextView;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if it is not a LinearLayout.
            return new ItemVariantOptionHeaderBinding((LinearLayout) rootView, titleText, subtitleText);
        }
        // Reached only after a break, with id naming the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

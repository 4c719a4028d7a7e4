/*
 * Binds the button state layout: a ConstraintLayout root and one label text. bind requires the
 * text and throws, naming its id, if it is absent.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutCustomButtonStateBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView labelText;

    public LayoutCustomButtonStateBinding(
        ConstraintLayout rootView,
        TextView labelText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutCustomButtonStateBinding bind(View rootView) {
        int id;
        missingId: {
            // The label is looked up under id textView11 and exposed as labelText.
            id = R.id.textView11;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException.
            return new LayoutCustomButtonStateBinding((ConstraintLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

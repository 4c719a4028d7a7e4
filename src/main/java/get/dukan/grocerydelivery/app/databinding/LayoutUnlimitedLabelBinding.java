package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * Wraps a single label, and that text view is the only child kept.
 */
public final class LayoutUnlimitedLabelBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView label;

    public LayoutUnlimitedLabelBinding(TextView textView) {
        this.label = textView;
        // Built by hand this binding keeps no root view.
        this.rootView = null;
    }


    public LayoutUnlimitedLabelBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.label = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static LayoutUnlimitedLabelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.unlimited_label_text_view;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new LayoutUnlimitedLabelBinding((TextView) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
    public final TextView label;

    public LayoutUnlimitedLabelBinding(TextView textView) {
        this.label = textView;
    }

    @Override
    public View getRoot() {
        // The layout's root holds the label; the label itself already has that parent.
        return (View) label.getParent();
    }

    public static LayoutUnlimitedLabelBinding bind(View rootView) {
        // The label sits inside the layout's root, where UnlimitedLabelView looks it up.
        TextView label = ViewBindings.findChildViewById(rootView, R.id.unlimited_label_text_view);
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(R.id.unlimited_label_text_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutUnlimitedLabelBinding(label);
    }
}

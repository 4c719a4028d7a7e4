package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * Exposes only the title text view, and nothing else is bound.
 */
public final class ToolBarMyOrderBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView title;

    public ToolBarMyOrderBinding(TextView rootView, TextView textView) {
        this.title = textView;
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ToolBarMyOrderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ToolBarMyOrderBinding((TextView) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

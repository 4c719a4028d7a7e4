/*
 * Binds a layout whose root is itself a TextView; bind only casts, and the title field and getRoot
 * return that one view, so any other root type fails with ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ToolBarMyOrderBinding implements ViewBinding {
    public final TextView title;

    public ToolBarMyOrderBinding(TextView textView) {
        this.title = textView;
    }

    @Override
    public TextView getRoot() {
        return title;
    }

    public static ToolBarMyOrderBinding bind(View rootView) {
        return new ToolBarMyOrderBinding((TextView) rootView);
    }
}

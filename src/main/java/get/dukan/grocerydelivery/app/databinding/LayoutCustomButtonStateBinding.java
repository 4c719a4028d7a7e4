package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomButtonStateBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView labelText;

    /**
     * Stores the root layout and its single label view as passed.
     */
    public LayoutCustomButtonStateBinding(
        ConstraintLayout rootView,
        TextView labelText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
    }
}

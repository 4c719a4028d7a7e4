package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.VerticalsView;

public final class ItemVerticalsListViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final VerticalsView verticalsView;

    /**
     * Wraps a single VerticalsView in a ConstraintLayout root. References are kept without null
     * checks.
     */
    public ItemVerticalsListViewBinding(
        ConstraintLayout rootView,
        VerticalsView verticalsView
    ) {
        this.rootView = rootView;
        this.verticalsView = verticalsView;
    }
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.wideVendorSwimlaneView.WideVendorSwimlaneView;

public final class ItemWideVendorSwimlaneBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final WideVendorSwimlaneView swimlaneView;

    /**
     * Wraps one WideVendorSwimlaneView in a ConstraintLayout root. Both references are stored as
     * passed, without checks.
     */
    public ItemWideVendorSwimlaneBinding(
        ConstraintLayout rootView,
        WideVendorSwimlaneView swimlaneView
    ) {
        this.rootView = rootView;
        this.swimlaneView = swimlaneView;
    }
}

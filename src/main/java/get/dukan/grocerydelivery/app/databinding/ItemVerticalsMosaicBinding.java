package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalsMosaicView;

public final class ItemVerticalsMosaicBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final VerticalsMosaicView verticalsMosaicView;

    /**
     * Wraps one VerticalsMosaicView in a ConstraintLayout root. Both references are stored as
     * passed, unchecked.
     */
    public ItemVerticalsMosaicBinding(
        ConstraintLayout rootView,
        VerticalsMosaicView verticalsMosaicView
    ) {
        this.rootView = rootView;
        this.verticalsMosaicView = verticalsMosaicView;
    }
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView.TrackableOrdersCarouselView;

/**
 * Pairs the ConstraintLayout root with the carousel view inside it. Both references are stored as
 * given, with no null check.
 */
public final class ItemTrackableOrdersCarouselBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TrackableOrdersCarouselView carouselView;

    public ItemTrackableOrdersCarouselBinding(
        ConstraintLayout rootView,
        TrackableOrdersCarouselView carouselView
    ) {
        this.rootView = rootView;
        this.carouselView = carouselView;
    }
}

/*
 * Holds typed references to the views of the trackable-orders carousel item layout, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through inflate, which
 * hands the new root to bind, or call bind on a root that already exists. bind looks up five
 * children by id and throws as soon as one is absent. An instance from the two-argument
 * constructor carries only the root and the carousel; the other four fields are null.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView.TrackableOrdersCarouselView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemTrackableOrdersCarouselBinding implements ViewBinding {
    public final ConstraintLayout bannersCarouselView;

    public final LinearLayout rootLayout;

    public final LinearLayout trackableOrdersCarouselView;

    public final LinearLayout verticalsView;


    public final ConstraintLayout rootView;

    public final TrackableOrdersCarouselView carouselView;

    /**
     * Leaves the four layout fields null, so code that reads them from such an instance must check
     * for null first.
     */
    public ItemTrackableOrdersCarouselBinding(
        ConstraintLayout rootView,
        TrackableOrdersCarouselView carouselView
    ) {
        this.rootView = rootView;
        this.carouselView = carouselView;
        this.bannersCarouselView = null;
        this.rootLayout = null;
        this.trackableOrdersCarouselView = null;
        this.verticalsView = null;
    }


    public ItemTrackableOrdersCarouselBinding(ConstraintLayout rootView, TrackableOrdersCarouselView carouselView, ConstraintLayout bannersCarouselView, LinearLayout rootLayout, LinearLayout trackableOrdersCarouselView, LinearLayout verticalsView) {
        this.rootView = rootView;
        this.carouselView = carouselView;
        this.bannersCarouselView = bannersCarouselView;
        this.rootLayout = rootLayout;
        this.trackableOrdersCarouselView = trackableOrdersCarouselView;
        this.verticalsView = verticalsView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static ItemTrackableOrdersCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater makes it return the layout's own root rather than the parent,
     * which is what bind needs. The parent still supplies layout params. When attachToParent is
     * true, parent must be non-null or addView throws.
     */
    public static ItemTrackableOrdersCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trackable_orders_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTrackableOrdersCarouselBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out on a null leaves id naming
        // the missing child. A successful run returns from inside the block and skips the throw.
        // When several children are absent, the order of the checks decides which id is reported.
        missingId: {
            id = R.id.trackable_order_carousel_view;
            TrackableOrdersCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
            if (carouselView == null) {
                break missingId;
            }
            id = R.id.bannersCarouselView;
            ConstraintLayout bannersCarouselView = ViewBindings.findChildViewById(rootView, id);
            if (bannersCarouselView == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.trackableOrdersCarouselView;
            LinearLayout trackableOrdersCarouselView = ViewBindings.findChildViewById(rootView, id);
            if (trackableOrdersCarouselView == null) {
                break missingId;
            }
            id = R.id.verticalsView;
            LinearLayout verticalsView = ViewBindings.findChildViewById(rootView, id);
            if (verticalsView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemTrackableOrdersCarouselBinding((ConstraintLayout) rootView, carouselView, bannersCarouselView, rootLayout, trackableOrdersCarouselView, verticalsView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

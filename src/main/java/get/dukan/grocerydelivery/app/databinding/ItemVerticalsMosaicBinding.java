/*
 * Binds the verticals mosaic item: a ConstraintLayout root holding a VerticalsMosaicView under id
 * verticalsMosaicView. inflate creates the layout and delegates to bind. bind fails with a
 * NullPointerException naming the id when the mosaic view is absent, or with ClassCastException
 * when the root is another type.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalsMosaicView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalsMosaicBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final VerticalsMosaicView verticalsMosaicView;

    public ItemVerticalsMosaicBinding(
        ConstraintLayout rootView,
        VerticalsMosaicView verticalsMosaicView
    ) {
        this.rootView = rootView;
        this.verticalsMosaicView = verticalsMosaicView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemVerticalsMosaicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater's attach flag stays false, so it returns the new root; attaching is done by
     * hand, and needs a non-null parent when attachToParent is true.
     */
    public static ItemVerticalsMosaicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_verticals_mosaic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVerticalsMosaicBinding bind(View rootView) {
        int id;
        // id is set before the lookup, so a break leaves it ready for the message below.
        missingId: {
            id = R.id.verticalsMosaicView;
            VerticalsMosaicView verticalsMosaicView = ViewBindings.findChildViewById(rootView, id);
            if (verticalsMosaicView == null) {
                break missingId;
            }
            // The cast runs only after the child was found, so a missing child is reported before
            // a wrong root type.
            return new ItemVerticalsMosaicBinding((ConstraintLayout) rootView, verticalsMosaicView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the wide vendor swimlane item: a ConstraintLayout root holding a WideVendorSwimlaneView
 * under id swimlaneView. inflate builds the layout and passes its root to bind. bind either
 * returns a binding with both fields set or throws naming swimlaneView.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.wideVendorSwimlaneView.WideVendorSwimlaneView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemWideVendorSwimlaneBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final WideVendorSwimlaneView swimlaneView;

    public ItemWideVendorSwimlaneBinding(
        ConstraintLayout rootView,
        WideVendorSwimlaneView swimlaneView
    ) {
        this.rootView = rootView;
        this.swimlaneView = swimlaneView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemWideVendorSwimlaneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the item root; that root is added to
     * parent only when attachToParent is true, and parent must then be non-null.
     */
    public static ItemWideVendorSwimlaneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wide_vendor_swimlane, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWideVendorSwimlaneBinding bind(View rootView) {
        int id;
        // The single required child is looked up after its id is stored, so the throw below can
        // name it.
        missingId: {
            id = R.id.swimlaneView;
            WideVendorSwimlaneView swimlaneView = ViewBindings.findChildViewById(rootView, id);
            if (swimlaneView == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemWideVendorSwimlaneBinding((ConstraintLayout) rootView, swimlaneView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

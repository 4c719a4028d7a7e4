/*
 * Binds the verticals list item, a ConstraintLayout root holding one VerticalsView under id
 * verticalsView. Callers either inflate through inflate, which hands the root to bind, or bind an
 * existing view. Either way the child must be present, or a NullPointerException naming it is
 * thrown.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.VerticalsView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalsListViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final VerticalsView verticalsView;

    public ItemVerticalsListViewBinding(
        ConstraintLayout rootView,
        VerticalsView verticalsView
    ) {
        this.rootView = rootView;
        this.verticalsView = verticalsView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemVerticalsListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps its return value as the new root. Attaching is done by
     * hand, so attachToParent true with a null parent throws.
     */
    public static ItemVerticalsListViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_verticals_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVerticalsListViewBinding bind(View rootView) {
        int id;
        // The one lookup records its id first, so the throw below reports verticalsView when it is
        // absent.
        missingId: {
            id = R.id.verticalsView;
            VerticalsView verticalsView = ViewBindings.findChildViewById(rootView, id);
            if (verticalsView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemVerticalsListViewBinding((ConstraintLayout) rootView, verticalsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

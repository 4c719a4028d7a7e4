/*
 * Binds a layout whose root is a RecyclerView; list, verticalMosaicRecyclerView and getRoot are
 * one object. inflate loads view_verticals_mosaic and hands it to bind, which only casts the root
 * and performs no child lookups.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ViewVerticalsMosaicBinding implements ViewBinding {
    public final RecyclerView verticalMosaicRecyclerView;

    public final RecyclerView list;

    public ViewVerticalsMosaicBinding(RecyclerView recyclerView) {
        this.list = recyclerView;
        this.verticalMosaicRecyclerView = this.list;
    }

    @Override
    public RecyclerView getRoot() {
        return list;
    }

    public static ViewVerticalsMosaicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached. With attachToParent true it is added to parent afterwards,
     * which requires parent to be non-null.
     */
    public static ViewVerticalsMosaicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_verticals_mosaic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewVerticalsMosaicBinding bind(View rootView) {
        return new ViewVerticalsMosaicBinding((RecyclerView) rootView);
    }
}

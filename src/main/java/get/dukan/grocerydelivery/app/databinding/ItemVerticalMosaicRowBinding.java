/*
 * Wraps a layout whose root is itself a RecyclerView. bind casts the same view into both fields,
 * so rootView and recyclerView are one object, and getRoot returns it through recyclerView.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalMosaicRowBinding implements ViewBinding {

    public final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public ItemVerticalMosaicRowBinding(
        RecyclerView rootView,
        RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }

    public static ItemVerticalMosaicRowBinding bind(View rootView) {
        return new ItemVerticalMosaicRowBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}

/*
 * Binds a layout whose root is a RecyclerView. bind casts the root, and the constructor stores it
 * in list and points verticalsRecyclerView at the same object, so both fields and getRoot return
 * one view.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class VerticalsViewBinding implements ViewBinding {
    public final RecyclerView verticalsRecyclerView;

    public final RecyclerView list;

    public VerticalsViewBinding(RecyclerView recyclerView) {
        this.list = recyclerView;
        this.verticalsRecyclerView = this.list;
    }

    @Override
    public RecyclerView getRoot() {
        return list;
    }

    public static VerticalsViewBinding bind(View rootView) {
        return new VerticalsViewBinding((RecyclerView) rootView);
    }
}

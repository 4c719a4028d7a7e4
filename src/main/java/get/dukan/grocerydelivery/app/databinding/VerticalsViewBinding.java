package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class VerticalsViewBinding implements ViewBinding {
    public final RecyclerView rootView;

    public final RecyclerView verticalsRecyclerView;

    public final RecyclerView list;

    /**
     * Exposes one RecyclerView as list, and no title or other child is bound.
     */
    public VerticalsViewBinding(RecyclerView rootView, RecyclerView recyclerView, RecyclerView verticalsRecyclerView) {
        this.list = recyclerView;
        this.rootView = rootView;
        this.verticalsRecyclerView = verticalsRecyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static VerticalsViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.verticalsRecyclerView;
            RecyclerView verticalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (verticalsRecyclerView == null) {
                break missingId;
            }
            return new VerticalsViewBinding((RecyclerView) rootView, list, verticalsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

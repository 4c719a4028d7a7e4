package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemVerticalMosaicRowBinding implements ViewBinding {

    public final RecyclerView rootView;

    public final RecyclerView recyclerView;

    /**
     * Both arguments are RecyclerViews and are stored as given. Nothing checks whether they are
     * the same view.
     */
    public ItemVerticalMosaicRowBinding(
        RecyclerView rootView,
        RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ItemVerticalMosaicRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ItemVerticalMosaicRowBinding((RecyclerView) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

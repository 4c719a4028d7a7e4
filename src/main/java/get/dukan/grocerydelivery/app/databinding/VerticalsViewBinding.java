package get.dukan.grocerydelivery.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class VerticalsViewBinding implements ViewBinding {
    public final RecyclerView list;

    /**
     * Exposes one RecyclerView as list, and no title or other child is bound.
     */
    public VerticalsViewBinding(RecyclerView recyclerView) {
        this.list = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return null;
    }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class WideVendorSwimlaneViewBinding implements ViewBinding {
    public final RecyclerView list;
    public final TextView title;

    /**
     * List comes before title here. The two types differ, so swapped arguments fail to compile.
     */
    public WideVendorSwimlaneViewBinding(RecyclerView recyclerView, TextView textView) {
        this.list = recyclerView;
        this.title = textView;
    }

    @Override
    public RecyclerView getRoot() {
        return null;
    }
}

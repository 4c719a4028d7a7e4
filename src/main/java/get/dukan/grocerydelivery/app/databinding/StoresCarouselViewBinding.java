package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the carousel's list and label views; both references are fixed at construction.
 */
public final class StoresCarouselViewBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final TextView textView;

    public  StoresCarouselViewBinding(RecyclerView recyclerView, TextView textView) {
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}

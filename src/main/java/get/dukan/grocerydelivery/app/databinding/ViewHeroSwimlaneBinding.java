package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewHeroSwimlaneBinding implements ViewBinding {
    public final LinearLayout container;
    public final RecyclerView list;
    public final TextView title;

    /**
     * Argument order is container, title, list. The distinct types let the compiler reject swapped
     * arguments.
     */
    public ViewHeroSwimlaneBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.container = linearLayout;
        this.title = textView;
        this.list = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return null;
    }
}

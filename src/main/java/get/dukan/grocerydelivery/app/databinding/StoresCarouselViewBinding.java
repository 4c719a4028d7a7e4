/*
 * Wraps a LinearLayout root and four child views found by resource ID, so callers get typed
 * references instead of repeated lookups. The static bind method looks up each child in a fixed
 * order and builds a binding only when all four exist. Otherwise it throws, naming the first ID it
 * could not find.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class StoresCarouselViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView storesRecyclerView;

    public final TextView titleTextView;

    public final RecyclerView recyclerView;
    public final TextView textView;

    /**
     * The parameter order differs from the field order, so callers must pass arguments
     * positionally as bind does.
     */
    public  StoresCarouselViewBinding(LinearLayout rootView, RecyclerView recyclerView, TextView textView, RecyclerView storesRecyclerView, TextView titleTextView) {
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.rootView = rootView;
        this.storesRecyclerView = storesRecyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StoresCarouselViewBinding bind(View rootView) {
        int id;
        // Before each lookup, id is set to that view's ID, so a break leaves it holding the
        // missing one for the error below.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.storesRecyclerView;
            RecyclerView storesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (storesRecyclerView == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new StoresCarouselViewBinding((LinearLayout) rootView, recyclerView, textView, storesRecyclerView, titleTextView);
        }
        // Turns the numeric ID into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

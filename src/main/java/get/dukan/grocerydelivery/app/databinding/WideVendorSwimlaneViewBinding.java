/*
 * Binds a wide vendor swimlane whose LinearLayout root holds two RecyclerViews and two TextViews.
 * bind takes an already inflated root and looks up list, title, storesRecyclerView and
 * titleTextView in that order. It throws a NullPointerException naming the first one absent. When
 * all four exist it casts the root and returns the binding.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class WideVendorSwimlaneViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView storesRecyclerView;

    public final TextView titleTextView;

    public final RecyclerView list;
    public final TextView title;

    /**
     * The unnamed RecyclerView and TextView parameters go to list and title, and the named ones go
     * to fields of the same name.
     */
    public WideVendorSwimlaneViewBinding(LinearLayout rootView, RecyclerView recyclerView, TextView textView, RecyclerView storesRecyclerView, TextView titleTextView) {
        this.list = recyclerView;
        this.title = textView;
        this.rootView = rootView;
        this.storesRecyclerView = storesRecyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WideVendorSwimlaneViewBinding bind(View rootView) {
        int id;
        // Example: if list is present but title is not, id is R.id.title at the break, so that
        // name is reported and storesRecyclerView is never searched.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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
            return new WideVendorSwimlaneViewBinding((LinearLayout) rootView, list, title, storesRecyclerView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a hero swimlane whose LinearLayout root holds a container, two titles and two
 * RecyclerViews. inflate loads view_hero_swimlane and passes the new root to bind, attaching it to
 * parent only when asked. bind resolves container, title, list, heroRecyclerView and
 * heroTitleTextView in that order. The first one missing ends the lookups and its resource name
 * goes into a NullPointerException, so a returned binding has every field set.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ViewHeroSwimlaneBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView heroRecyclerView;

    public final TextView heroTitleTextView;

    public final LinearLayout container;
    public final RecyclerView list;
    public final TextView title;

    /**
     * The three unnamed view parameters map in order to container, title and list, and bind passes
     * them in that order.
     */
    public ViewHeroSwimlaneBinding(LinearLayout rootView, LinearLayout linearLayout, TextView textView, RecyclerView recyclerView, RecyclerView heroRecyclerView, TextView heroTitleTextView) {
        this.container = linearLayout;
        this.title = textView;
        this.list = recyclerView;
        this.rootView = rootView;
        this.heroRecyclerView = heroRecyclerView;
        this.heroTitleTextView = heroTitleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewHeroSwimlaneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches the root. The explicit addView runs only when attachToParent
     * is true, and then parent must be non-null.
     */
    public static ViewHeroSwimlaneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_hero_swimlane, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHeroSwimlaneBinding bind(View rootView) {
        int id;
        // Example: with container and title found but list absent, id holds R.id.list when the
        // block is left, and heroRecyclerView is never searched.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.heroRecyclerView;
            RecyclerView heroRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (heroRecyclerView == null) {
                break missingId;
            }
            id = R.id.heroTitleTextView;
            TextView heroTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (heroTitleTextView == null) {
                break missingId;
            }
            // The root cast comes after all lookups, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ViewHeroSwimlaneBinding((LinearLayout) rootView, container, title, list, heroRecyclerView, heroTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

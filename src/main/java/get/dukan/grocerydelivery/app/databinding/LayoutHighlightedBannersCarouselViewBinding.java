/*
 * Binds the highlighted banners carousel: a TabLayout, a ViewPager2 and a spacer view under a
 * LinearLayout root. bind looks each up in that order and throws a NullPointerException naming the
 * first missing id.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import get.cari.bestfooddelivery.app.R;

public final class LayoutHighlightedBannersCarouselViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TabLayout bannersTabLayout;

    public final ViewPager2 bannersViewPager;

    public final View space;

    public LayoutHighlightedBannersCarouselViewBinding(LinearLayout rootView, TabLayout bannersTabLayout, ViewPager2 bannersViewPager, View space) {
        this.rootView = rootView;
        this.bannersTabLayout = bannersTabLayout;
        this.bannersViewPager = bannersViewPager;
        this.space = space;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutHighlightedBannersCarouselViewBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the child that was not
            // found.
            id = R.id.bannersTabLayout;
            TabLayout bannersTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannersTabLayout == null) {
                break missingId;
            }
            id = R.id.bannersViewPager;
            ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannersViewPager == null) {
                break missingId;
            }
            id = R.id.space;
            // The spacer is typed only as View, so a view of any type under id space passes the
            // check.
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }
            // A root of another type throws ClassCastException.
            return new LayoutHighlightedBannersCarouselViewBinding((LinearLayout) rootView, bannersTabLayout, bannersViewPager, space);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

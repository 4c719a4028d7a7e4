/*
 * Holds a tab strip and a ViewPager2 from a carousel layout. bind finds the tab layout and then
 * the pager under the given root and uses the three-argument constructor, so bound instances carry
 * the root. A missing view raises a NullPointerException naming the first ID not found.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutTrackableOrdersCarouselViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ViewPager2 pager;
    public final TabLayout tabs;

    /**
     * Instances from this constructor return null from getRoot. Code that attaches or measures the
     * root needs an instance built by bind or by the three-argument constructor.
     */
    public LayoutTrackableOrdersCarouselViewBinding(TabLayout tabLayout, ViewPager2 viewPager2) {
        this.tabs = tabLayout;
        this.pager = viewPager2;
        // Built by hand this binding keeps no root view.
        this.rootView = null;
    }

    public LayoutTrackableOrdersCarouselViewBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabs = tabLayout;
        this.pager = viewPager2;
    }


    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutTrackableOrdersCarouselViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.trackable_orders_tab_layout;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.trackable_orders_view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout, and it runs
            // only after both children were found.
            return new LayoutTrackableOrdersCarouselViewBinding((LinearLayout) rootView, tabs, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

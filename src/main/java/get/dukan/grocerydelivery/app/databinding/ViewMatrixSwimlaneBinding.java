/*
 * Binds a matrix swimlane: a LinearLayout root with a container, a title, a ViewPager2 and a tab
 * layout. bind looks these up under their matrix-specific IDs in that order and fails with a
 * NullPointerException naming the first absent one. It uses the five-argument constructor, so the
 * root is kept. The four-argument constructor builds an instance without a root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ViewMatrixSwimlaneBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final TextView title;

    /**
     * Instances made here return null from getRoot, so anything that needs the root view has to
     * come from bind or the five-argument constructor.
     */
    public ViewMatrixSwimlaneBinding(LinearLayout linearLayout, TextView textView, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.container = linearLayout;
        this.title = textView;
        this.pager = viewPager2;
        this.tabs = tabLayout;
        // Built by hand this binding keeps no root view.
        this.rootView = null;
    }

    public ViewMatrixSwimlaneBinding(LinearLayout rootView, LinearLayout linearLayout, TextView textView, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.rootView = rootView;
        this.container = linearLayout;
        this.title = textView;
        this.pager = viewPager2;
        this.tabs = tabLayout;
    }


    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewMatrixSwimlaneBinding bind(View rootView) {
        int id;
        // The tabs field is filled from pager_indicator_tab_layout and pager from
        // matrix_swimlane_view_pager, so field names and resource IDs differ. The thrown message
        // uses the resource name.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.matrix_swimlane_title_text_view;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.matrix_swimlane_view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.pager_indicator_tab_layout;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            return new ViewMatrixSwimlaneBinding((LinearLayout) rootView, container, title, pager, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

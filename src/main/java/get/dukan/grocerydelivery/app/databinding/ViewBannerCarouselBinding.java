/*
 * Binds a banner carousel made of two tab-layout and ViewPager2 pairs under one LinearLayout.
 * Callers can inflate the view_banner_carousel layout through inflate, which then calls bind, or
 * they can pass an already inflated root to bind. bind looks up tabs, pager,
 * pagerIndicatorTabLayout and viewPager in that order and throws a NullPointerException naming the
 * first one absent.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ViewBannerCarouselBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TabLayout pagerIndicatorTabLayout;

    public final ViewPager2 viewPager;

    public final ViewPager2 pager;
    public final TabLayout tabs;

    public ViewBannerCarouselBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager2, TabLayout pagerIndicatorTabLayout, ViewPager2 viewPager) {
        this.tabs = tabLayout;
        this.pager = viewPager2;
        this.rootView = rootView;
        this.pagerIndicatorTabLayout = pagerIndicatorTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the new root is left detached for the caller to add.
     */
    public static ViewBannerCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBannerCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the attach flag false lets parent supply layout params, while the attach
        // is done by hand below. When attachToParent is true, parent must not be null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_banner_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBannerCarouselBinding bind(View rootView) {
        int id;
        // All four views are required. For example, if only viewPager is missing, id ends as
        // R.id.viewPager and that name appears in the message.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.pagerIndicatorTabLayout;
            TabLayout pagerIndicatorTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicatorTabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ViewBannerCarouselBinding((LinearLayout) rootView, tabs, pager, pagerIndicatorTabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

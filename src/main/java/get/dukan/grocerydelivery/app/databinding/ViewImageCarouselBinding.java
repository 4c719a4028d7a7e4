package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ViewImageCarouselBinding implements ViewBinding {
    public final ViewPager2 pager;
    public final TabLayout tabs;

    /**
     * Tabs are passed before pager, opposite to field order. Distinct types make a swapped call
     * fail to compile.
     */
    public ViewImageCarouselBinding(TabLayout tabLayout, ViewPager2 viewPager2) {
        this.tabs = tabLayout;
        this.pager = viewPager2;
    }

    @Override
    public View getRoot() {
        return null;
    }
}

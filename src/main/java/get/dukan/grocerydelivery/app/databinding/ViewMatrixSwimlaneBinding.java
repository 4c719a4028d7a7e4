package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ViewMatrixSwimlaneBinding implements ViewBinding {
    public final LinearLayout container;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final TextView title;

    /**
     * Arguments run container, title, pager, tabs, while the fields are declared alphabetically.
     * Distinct types make a swapped call fail to compile.
     */
    public ViewMatrixSwimlaneBinding(LinearLayout linearLayout, TextView textView, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.container = linearLayout;
        this.title = textView;
        this.pager = viewPager2;
        this.tabs = tabLayout;
    }

    @Override
    public View getRoot() {
        return null;
    }
}

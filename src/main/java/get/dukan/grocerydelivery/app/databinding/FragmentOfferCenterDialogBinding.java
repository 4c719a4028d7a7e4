package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * binding for the offer center dialog; holds a tab row, a ViewPager2 and two plain views, topView
 * and bottomView
 */
public final class FragmentOfferCenterDialogBinding implements ViewBinding {
   public final View topView;
   public final TabLayout tabLayout;
   public final View bottomView;
   public final ViewPager2 viewPager;
   
   public FragmentOfferCenterDialogBinding(View topView,
           TabLayout tabLayout, View bottomView, ViewPager2 viewPager) {
      this.topView = topView;
      this.tabLayout = tabLayout;
      this.bottomView = bottomView;
      this.viewPager = viewPager;
   }
   
}

/*
 * Binds an already inflated offer center dialog whose root is a LinearLayout, looking up two tab
 * layouts, a ViewPager2 and two plain views by id. Only bind is offered here, so the caller
 * inflates the layout itself and passes its root in. bind stops at the first child it cannot find
 * and throws a NullPointerException naming that child's resource.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentOfferCenterDialogBinding implements ViewBinding {
   public final LinearLayout rootView;

   /**
    * tabs and tabLayout come from two distinct ids, R.id.tabs and R.id.tabLayout, so they are two
    * separate references and both must exist in the layout.
    */
   public final TabLayout tabs;

   public final View topView;
   public final TabLayout tabLayout;
   public final View bottomView;
   public final ViewPager2 viewPager;
   
   public FragmentOfferCenterDialogBinding(LinearLayout rootView, View topView, TabLayout tabLayout, View bottomView, ViewPager2 viewPager, TabLayout tabs) {
      this.topView = topView;
      this.tabLayout = tabLayout;
      this.bottomView = bottomView;
      this.viewPager = viewPager;
      this.rootView = rootView;
      this.tabs = tabs;
   }
   

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Lookups run topView, tabLayout, bottomView, viewPager, tabs, and the first missing one
    * decides the message: with viewPager and tabs both absent it names viewPager. The root cast
    * comes last, so a root that is not a LinearLayout gives a ClassCastException only once every
    * child has been found.
    */
   public static FragmentOfferCenterDialogBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.topView;
         View topView = ViewBindings.findChildViewById(rootView, id);
         if (topView == null) {
            break missingId;
         }
         id = R.id.tabLayout;
         TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
         if (tabLayout == null) {
            break missingId;
         }
         id = R.id.bottomView;
         View bottomView = ViewBindings.findChildViewById(rootView, id);
         if (bottomView == null) {
            break missingId;
         }
         id = R.id.viewPager;
         ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
         if (viewPager == null) {
            break missingId;
         }
         id = R.id.tabs;
         TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
         if (tabs == null) {
            break missingId;
         }
         return new FragmentOfferCenterDialogBinding((LinearLayout) rootView, topView, tabLayout, bottomView, viewPager, tabs);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds an order help screen whose root is a CoordinatorLayout. bind finds a RecyclerView, a
 * shimmer container and an included toolbar, wraps the toolbar view in its own ToolBarAppBinding
 * and passes all of them to the constructor. The constructor then points two alias fields at the
 * same objects, so either name reaches the same view.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentOrderHelpBinding implements ViewBinding {
   public final CoordinatorLayout rootView;

   /**
    * Same object as recyclerView; the constructor copies it over and does no separate lookup.
    */
   public final RecyclerView orderHelpRecyclerView;

   /**
    * Alias of toolBar that differs only in capitalisation; both hold one ToolBarAppBinding.
    */
   public final ToolBarAppBinding toolbar;

   public final RecyclerView recyclerView;
   public final ShimmerFrameLayout shimmerLayout;
   public final ToolBarAppBinding toolBar;
   
   public FragmentOrderHelpBinding(CoordinatorLayout rootView,
           RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
           ToolBarAppBinding toolBar) {
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
      this.toolBar = toolBar;
      this.rootView = rootView;
      this.orderHelpRecyclerView = this.recyclerView;
      this.toolbar = this.toolBar;
   }
   

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   public static FragmentOrderHelpBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.shimmerLayout;
         ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
         if (shimmerLayout == null) {
            break missingId;
         }
         id = R.id.toolBar;
         View toolBar_ = ViewBindings.findChildViewById(rootView, id);
         if (toolBar_ == null) {
            break missingId;
         }
         // The toolbar is an included layout, so ToolBarAppBinding.bind checks the ids inside it
         // and can throw its own NullPointerException before this constructor runs.
         ToolBarAppBinding toolBar = ToolBarAppBinding.bind(toolBar_);
         return new FragmentOrderHelpBinding((CoordinatorLayout) rootView, recyclerView, shimmerLayout, toolBar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * binding for the order help screen; toolBar is a nested binding, so the tool bar's own views are
 * reached through it
 */
public final class FragmentOrderHelpBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ShimmerFrameLayout shimmerLayout;
   public final ToolBarAppBinding toolBar;
   
   public FragmentOrderHelpBinding(CoordinatorLayout rootView,
           RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
           ToolBarAppBinding toolBar) {
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
      this.toolBar = toolBar;
   }
   
}

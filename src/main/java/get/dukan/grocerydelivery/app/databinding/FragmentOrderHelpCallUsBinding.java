package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * binding for the call-us help screen; like the order help binding it has a list, a shimmer
 * placeholder and a nested toolBar binding, plus an image
 */
public final class FragmentOrderHelpCallUsBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ImageView imageView;
   public final ShimmerFrameLayout shimmerLayout;
   public final ToolBarAppBinding toolBar;
   
   public FragmentOrderHelpCallUsBinding(CoordinatorLayout rootView,
           RecyclerView recyclerView, ImageView imageView,
           ShimmerFrameLayout shimmerLayout, ToolBarAppBinding toolBar) {
      this.recyclerView = recyclerView;
      this.imageView = imageView;
      this.shimmerLayout = shimmerLayout;
      this.toolBar = toolBar;
   }
   
}

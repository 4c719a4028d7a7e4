package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * binding for the multi-info help screen; holds an image, a list and a nested toolBar binding,
 * with no shimmer placeholder
 */
public final class FragmentOrderHelpMultiInfoBinding implements ViewBinding {
   public final ImageView imageView;
   public final RecyclerView recyclerView;
   public final ToolBarAppBinding toolBar;
   
   public FragmentOrderHelpMultiInfoBinding(CoordinatorLayout rootView,
           ImageView imageView, RecyclerView recyclerView,
           ToolBarAppBinding toolBar) {
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.toolBar = toolBar;
   }
   
}

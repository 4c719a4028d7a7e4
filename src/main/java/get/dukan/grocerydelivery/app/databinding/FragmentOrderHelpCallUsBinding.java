/*
 * Gives typed access to the call-us help layout. inflate creates fragment_order_help_call_us, and
 * bind resolves a RecyclerView, an ImageView, a shimmer container and an included toolbar from the
 * root. The toolbar child is wrapped in a ToolBarAppBinding, and the constructor also stores it
 * under a second field name. Any missing child stops binding with a NullPointerException naming
 * that id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentOrderHelpCallUsBinding implements ViewBinding {
   public final CoordinatorLayout rootView;

   /**
    * Refers to the same ToolBarAppBinding as toolBar; the constructor sets it from that field.
    */
   public final ToolBarAppBinding toolbar;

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
      this.rootView = rootView;
      this.toolbar = this.toolBar;
   }
   

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   /**
    * Convenience overload that inflates with no parent. The root therefore gets no parent layout
    * params and stays detached.
    */
   public static FragmentOrderHelpCallUsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Passing false to inflate keeps the inflater from attaching the view. Attachment is done here
    * only on request, and then parent must be non-null because addView is called on it.
    */
   public static FragmentOrderHelpCallUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_order_help_call_us, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Checks run recyclerView, imageView, shimmerLayout, toolBar. The first null breaks out, and id
    * then holds that child's id for the message, so a missing imageView is named even when the
    * toolbar is absent too.
    */
   public static FragmentOrderHelpCallUsBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.imageView;
         ImageView imageView = ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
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
         ToolBarAppBinding toolBar = ToolBarAppBinding.bind(toolBar_);
         return new FragmentOrderHelpCallUsBinding((CoordinatorLayout) rootView, recyclerView, imageView, shimmerLayout, toolBar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds the multi-info help layout, whose CoordinatorLayout root holds two image views, two
 * recycler views and an included toolbar. inflate builds fragment_order_help_multi_info and defers
 * to bind. bind looks up each child in a fixed order, turns the toolbar view into a
 * ToolBarAppBinding partway through, and throws on the first child it cannot find.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentOrderHelpMultiInfoBinding implements ViewBinding {
   public final CoordinatorLayout rootView;

   /**
    * Looked up from R.id.deliveryChangeImageView, a different view from imageView; both are
    * required.
    */
   public final ImageView deliveryChangeImageView;

   /**
    * Looked up from R.id.infoListRecyclerView, a separate list from recyclerView; both are
    * required.
    */
   public final RecyclerView infoListRecyclerView;

   /**
    * Alias holding the same binding object as toolBar, assigned last in the constructor.
    */
   public final ToolBarAppBinding toolbar;

   public final ImageView imageView;
   public final RecyclerView recyclerView;
   public final ToolBarAppBinding toolBar;
   
   public FragmentOrderHelpMultiInfoBinding(CoordinatorLayout rootView, ImageView imageView, RecyclerView recyclerView, ToolBarAppBinding toolBar, ImageView deliveryChangeImageView, RecyclerView infoListRecyclerView) {
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.toolBar = toolBar;
      this.rootView = rootView;
      this.deliveryChangeImageView = deliveryChangeImageView;
      this.infoListRecyclerView = infoListRecyclerView;
      this.toolbar = this.toolBar;
   }
   

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   public static FragmentOrderHelpMultiInfoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentOrderHelpMultiInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_order_help_multi_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentOrderHelpMultiInfoBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.imageView;
         ImageView imageView = ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
            break missingId;
         }
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.toolBar;
         View toolBar_ = ViewBindings.findChildViewById(rootView, id);
         if (toolBar_ == null) {
            break missingId;
         }
         // The toolbar is bound before the last two lookups. A fault inside the included toolbar
         // therefore surfaces even when deliveryChangeImageView or infoListRecyclerView is also
         // missing.
         ToolBarAppBinding toolBar = ToolBarAppBinding.bind(toolBar_);
         id = R.id.deliveryChangeImageView;
         ImageView deliveryChangeImageView = ViewBindings.findChildViewById(rootView, id);
         if (deliveryChangeImageView == null) {
            break missingId;
         }
         id = R.id.infoListRecyclerView;
         RecyclerView infoListRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (infoListRecyclerView == null) {
            break missingId;
         }
         return new FragmentOrderHelpMultiInfoBinding((CoordinatorLayout) rootView, imageView, recyclerView, toolBar, deliveryChangeImageView, infoListRecyclerView);
      }
      // Here id is the last id assigned before the break, for example R.id.infoListRecyclerView
      // when only that list is absent. getResourceName turns that id into the readable name shown
      // in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

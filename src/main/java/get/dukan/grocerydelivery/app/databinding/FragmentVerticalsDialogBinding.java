/*
 * Binds the verticals dialog: a LinearLayout root with two recycler views, two close images and a
 * background view, all looked up by id. bind checks them in the order recyclerView, closeImage,
 * backgroundView, allVerticalsRecyclerView, closeImageView. It throws a NullPointerException
 * naming the first one absent. No inflate method is offered, so callers inflate the layout
 * themselves.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentVerticalsDialogBinding implements ViewBinding {
   public final LinearLayout rootView;

   /**
    * Found under R.id.allVerticalsRecyclerView. It is a separate list from recyclerView, and both
    * are required.
    */
   public final RecyclerView allVerticalsRecyclerView;

   /**
    * Separate from closeImage; each close image has its own id.
    */
   public final ImageView closeImageView;

   public final RecyclerView recyclerView;
   public final ImageView closeImage;
   /**
    * Kept as a plain View, so only View methods are reachable without a cast.
    */
   public final View backgroundView;
   
   public FragmentVerticalsDialogBinding(LinearLayout rootView, RecyclerView recyclerView, ImageView closeImage, View backgroundView, RecyclerView allVerticalsRecyclerView, ImageView closeImageView) {
      this.recyclerView = recyclerView;
      this.closeImage = closeImage;
      this.backgroundView = backgroundView;
      this.rootView = rootView;
      this.allVerticalsRecyclerView = allVerticalsRecyclerView;
      this.closeImageView = closeImageView;
   }
   

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Example: a layout holding every child except both close images fails with a message naming
    * closeImage, because it is checked before closeImageView.
    */
   public static FragmentVerticalsDialogBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.closeImage;
         ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
         if (closeImage == null) {
            break missingId;
         }
         id = R.id.backgroundView;
         View backgroundView = ViewBindings.findChildViewById(rootView, id);
         if (backgroundView == null) {
            break missingId;
         }
         id = R.id.allVerticalsRecyclerView;
         RecyclerView allVerticalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (allVerticalsRecyclerView == null) {
            break missingId;
         }
         id = R.id.closeImageView;
         ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
         if (closeImageView == null) {
            break missingId;
         }
         return new FragmentVerticalsDialogBinding((LinearLayout) rootView, recyclerView, closeImage, backgroundView, allVerticalsRecyclerView, closeImageView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

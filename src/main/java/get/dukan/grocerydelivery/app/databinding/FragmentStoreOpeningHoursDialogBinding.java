/*
 * Binds the opening hours dialog, whose LinearLayout root holds two recycler views and a close
 * image. bind finds recyclerView, closeImg and recyclerStoreOpeningHours in that order and throws
 * on the first one absent. No inflate method is offered, so callers inflate the layout and pass
 * its root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentStoreOpeningHoursDialogBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final ImageView closeImg;

   /**
    * Separate list from recyclerView, found under R.id.recyclerStoreOpeningHours; both must exist.
    */
   public final RecyclerView recyclerStoreOpeningHours;

   public final RecyclerView recyclerView;
   
   public FragmentStoreOpeningHoursDialogBinding(LinearLayout rootView, ImageView view, RecyclerView recyclerView, ImageView closeImg, RecyclerView recyclerStoreOpeningHours) {
      this.recyclerView = recyclerView;
      this.rootView = rootView;
      this.closeImg = closeImg;
      this.recyclerStoreOpeningHours = recyclerStoreOpeningHours;
   }
   

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * The root cast happens last, after all three lookups. A missing child is therefore reported
    * before a wrong root type would be, and a missing closeImg is named even if
    * recyclerStoreOpeningHours is absent too.
    */
   public static FragmentStoreOpeningHoursDialogBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.closeImg;
         ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
         if (closeImg == null) {
            break missingId;
         }
         id = R.id.recyclerStoreOpeningHours;
         RecyclerView recyclerStoreOpeningHours = ViewBindings.findChildViewById(rootView, id);
         if (recyclerStoreOpeningHours == null) {
            break missingId;
         }
         return new FragmentStoreOpeningHoursDialogBinding((LinearLayout) rootView, null, recyclerView, closeImg, recyclerStoreOpeningHours);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds a services section item: a LinearLayout root with a title and a RecyclerView. bind finds
 * titleText, then servicesRecyclerView, and throws a NullPointerException naming whichever is
 * missing first. No inflate method is offered, so callers pass an inflated root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAllServicesBinding implements ViewBinding {
   public final LinearLayout rootLayout;
   public final TextView titleText;
   public final RecyclerView servicesRecyclerView;
   
   public ItemAllServicesBinding(LinearLayout rootLayout, TextView titleText,
           RecyclerView servicesRecyclerView) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.servicesRecyclerView = servicesRecyclerView;
   }
   

   @Override
   public LinearLayout getRoot() {
      return rootLayout;
   }

   /**
    * With both children absent, the message names titleText because it is checked first. The root
    * cast to LinearLayout runs only after both lookups succeed.
    */
   public static ItemAllServicesBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.titleText;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }
         id = R.id.servicesRecyclerView;
         RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (servicesRecyclerView == null) {
            break missingId;
         }
         return new ItemAllServicesBinding((LinearLayout) rootView, titleText, servicesRecyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * binding for one all-services section: a title over a nested list of services
 */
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
   
}

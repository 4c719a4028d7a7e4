package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * binding for the opening hours dialog; only the recycler view is exposed
 */
public final class FragmentStoreOpeningHoursDialogBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   
   public FragmentStoreOpeningHoursDialogBinding(
           ImageView view, RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }
   
}

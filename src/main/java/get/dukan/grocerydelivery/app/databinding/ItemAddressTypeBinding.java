/*
 * Binds an address type item whose LinearLayout root holds a type image and a type text. bind
 * finds both by id and passes the root twice, so rootLayout and typeContainer are the same
 * LinearLayout.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAddressTypeBinding implements ViewBinding {
   public final LinearLayout rootLayout;
   public final ImageView typeImage;
   public final TextView typeText;
   /**
    * Never looked up by id; bind fills it with the root itself. findChildViewById searches only
    * below the root, so the root could not be found through it.
    */
   public final LinearLayout typeContainer;
   
   public ItemAddressTypeBinding(LinearLayout rootLayout, ImageView typeImage,
           TextView typeText, LinearLayout typeContainer) {
      this.rootLayout = rootLayout;
      this.typeImage = typeImage;
      this.typeText = typeText;
      this.typeContainer = typeContainer;
   }
   

   @Override
   public LinearLayout getRoot() {
      return rootLayout;
   }

   public static ItemAddressTypeBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.typeImage;
         ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
         if (typeImage == null) {
            break missingId;
         }
         id = R.id.typeText;
         TextView typeText = ViewBindings.findChildViewById(rootView, id);
         if (typeText == null) {
            break missingId;
         }
         // The root is cast twice, once for rootLayout and once for typeContainer. A root that is
         // not a LinearLayout throws at the first cast.
         return new ItemAddressTypeBinding((LinearLayout) rootView, typeImage, typeText, (LinearLayout) rootView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

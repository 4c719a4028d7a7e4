package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * binding for one address type option: an icon and a label inside typeContainer, under a
 * LinearLayout root
 */
public final class ItemAddressTypeBinding implements ViewBinding {
   public final LinearLayout rootLayout;
   public final ImageView typeImage;
   public final TextView typeText;
   public final LinearLayout typeContainer;
   
   public ItemAddressTypeBinding(LinearLayout rootLayout, ImageView typeImage,
           TextView typeText, LinearLayout typeContainer) {
      this.rootLayout = rootLayout;
      this.typeImage = typeImage;
      this.typeText = typeText;
      this.typeContainer = typeContainer;
   }
   
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * binding for one about-us row; the root and contentLayout are both LinearLayouts
 */
public final class ItemAboutUsBinding implements ViewBinding {
   public final LinearLayout rootLayout;
   public final TextView textView;
   public final LinearLayout contentLayout;
   
   public ItemAboutUsBinding(LinearLayout rootLayout, TextView textView,
           LinearLayout contentLayout) {
      this.rootLayout = rootLayout;
      this.textView = textView;
      this.contentLayout = contentLayout;
   }
   
}

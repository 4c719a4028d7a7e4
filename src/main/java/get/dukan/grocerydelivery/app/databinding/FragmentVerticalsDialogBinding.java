package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * binding for the verticals dialog: a list, a close image and a plain background view
 */
public final class FragmentVerticalsDialogBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ImageView closeImage;
   public final View backgroundView;
   
   public FragmentVerticalsDialogBinding(RecyclerView recyclerView,
           ImageView closeImage, View backgroundView) {
      this.recyclerView = recyclerView;
      this.closeImage = closeImage;
      this.backgroundView = backgroundView;
   }
   
}

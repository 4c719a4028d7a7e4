package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the back and share icons, the divider and the pager of the group order dialog layout as
 * final references.
 */
public final class FragmentGroupOrderDialogBinding implements ViewBinding {

  public final ImageView backImage;

  public final ImageView shareImage;

  public final View divider;

  public final ViewPager2 pager;

  /**
   * Only the four child views are kept in fields. The root card is a parameter but is stored
   * nowhere in this class.
   */
  public FragmentGroupOrderDialogBinding(
      CardView rootView,
      ImageView backImage,
      ImageView shareImage,
      View divider,
      ViewPager2 pager) {
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.divider = divider;
    this.pager = pager;
  }
}

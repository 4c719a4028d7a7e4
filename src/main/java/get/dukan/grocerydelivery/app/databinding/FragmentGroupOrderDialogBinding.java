/*
 * Binds a dialog layout rooted in a CardView to seven child views: two pairs of back and close or
 * share images, a divider and two pager views. bind looks the children up in a fixed order and
 * stops at the first one that is absent, reporting its resource name in a NullPointerException, so
 * only a complete set reaches the constructor. The constructor's parameter order differs from the
 * order the fields are declared in, so callers must pass arguments in the order the signature
 * lists them.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentGroupOrderDialogBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView backImageView;

  public final ImageView closeImageView;

  /**
   * Typed as a plain View, unlike pager, which is a ViewPager2, so any paging calls on it need a
   * cast first.
   */
  public final View groupOrderViewPager;


  public final ImageView backImage;

  public final ImageView shareImage;

  public final View divider;

  public final ViewPager2 pager;

  public FragmentGroupOrderDialogBinding(CardView rootView, ImageView backImage, ImageView shareImage, View divider, ViewPager2 pager, ImageView backImageView, ImageView closeImageView, View groupOrderViewPager) {
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.divider = divider;
    this.pager = pager;
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.closeImageView = closeImageView;
    this.groupOrderViewPager = groupOrderViewPager;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before each lookup, so after a break it names the view that failed. For
   * example, if pager is absent, id equals R.id.pager, the later views are never searched, and the
   * message carries the pager's resource name. The root is cast to CardView, so a root of any
   * other type throws ClassCastException instead of returning a binding.
   */
  public static FragmentGroupOrderDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }
      id = R.id.groupOrderViewPager;
      View groupOrderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderViewPager == null) {
        break missingId;
      }
      return new FragmentGroupOrderDialogBinding((CardView) rootView, backImage, shareImage, divider, pager, backImageView, closeImageView, groupOrderViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

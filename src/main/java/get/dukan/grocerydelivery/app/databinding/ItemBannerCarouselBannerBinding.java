/*
 * Inflates or wraps the item_banner_carousel_banner layout and keeps direct references to its root
 * ConstraintLayout, two image views, an inner ConstraintLayout and a LinearLayout. The inflate
 * overloads inflate without attaching, add the view to the parent when asked, and then hand the
 * root to bind. bind requires all four children before it builds the binding.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemBannerCarouselBannerBinding implements ViewBinding {
  public final ImageView bannerImageView;

  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  public ItemBannerCarouselBannerBinding(ConstraintLayout rootView, ImageView imageView, ConstraintLayout bannerLayout, ImageView bannerImageView, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.bannerLayout = bannerLayout;
    this.bannerImageView = bannerImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBannerCarouselBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBannerCarouselBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_carousel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched in the order imageView, bannerLayout, bannerImageView, rootLayout. If
   * bannerLayout is not found, for instance, the exception names bannerLayout and the last two
   * lookups never run.
   */
  public static ItemBannerCarouselBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than the not-found message.
      return new ItemBannerCarouselBannerBinding((ConstraintLayout) rootView, imageView, bannerLayout, bannerImageView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

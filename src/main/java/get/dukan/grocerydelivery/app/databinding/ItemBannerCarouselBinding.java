/*
 * Binds the item_banner_carousel layout: a ConstraintLayout root holding a BannerCarouselView with
 * id carouselView. Inflation goes through bind, so both inflate overloads fail the same way when
 * that child cannot be found.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.bannerCarouselView.BannerCarouselView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemBannerCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerCarouselView carouselView;

  public ItemBannerCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerCarouselView carouselView) {
    this.rootView = rootView;
    this.carouselView = carouselView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBannerCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBannerCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below only when requested, and
    // bind runs on the inflated root either way.
    View root = inflater.inflate(R.layout.item_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBannerCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.carouselView;
      // The result is assigned to a BannerCarouselView local. A view with this id but of another
      // class therefore raises ClassCastException here instead of giving null.
      BannerCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }
      return new ItemBannerCarouselBinding((ConstraintLayout) rootView, carouselView);
    }
    // Only carouselView is looked up, so this message can only ever name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a MaterialCardView layout with two image views, bannerImage and bannerImageView, and
 * requires both. inflate creates the tree and delegates to bind, which looks both up and builds
 * the binding.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemHighlightedBannerBinding implements ViewBinding {
  public final ImageView bannerImageView;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView bannerImage;

  public ItemHighlightedBannerBinding(MaterialCardView rootView, ImageView bannerImage, ImageView bannerImageView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerImageView = bannerImageView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemHighlightedBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to the parent only when asked. attachToParent true needs a non-null parent.
   */
  public static ItemHighlightedBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_highlighted_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If bannerImage is absent, bannerImageView is never searched and the message names bannerImage.
   * A root that is not a MaterialCardView throws ClassCastException once both views are found.
   */
  public static ItemHighlightedBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }
      return new ItemHighlightedBannerBinding((MaterialCardView) rootView, bannerImage, bannerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

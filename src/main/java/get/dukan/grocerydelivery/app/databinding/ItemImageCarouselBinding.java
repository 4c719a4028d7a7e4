/*
 * Binds item_image_carousel: a CardView root holding a plain ImageView, a CustomPinchImageView and
 * a second ImageView with id zoomableImageView. The inflate overloads create the tree and call
 * bind. bind looks up the three children in that order and casts the root to CardView only after
 * all are found.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomPinchImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemImageCarouselBinding implements ViewBinding {
  public final ImageView zoomableImageView;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomPinchImageView pinchImageView;

  /**
   * imageView and zoomableImageView are both ImageViews, so passing them in swapped order compiles
   * and binds each field to the other view.
   */
  public ItemImageCarouselBinding(CardView rootView, ImageView imageView, CustomPinchImageView pinchImageView, ImageView zoomableImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pinchImageView = pinchImageView;
    this.zoomableImageView = zoomableImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static ItemImageCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated CardView, not parent; bind casts
    // exactly this view.
    View root = inflater.inflate(R.layout.item_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // pinchImageView is assigned to a CustomPinchImageView local. A plain ImageView carrying
      // this id therefore throws ClassCastException instead of reporting not found.
      id = R.id.pinchImageView;
      CustomPinchImageView pinchImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinchImageView == null) {
        break missingId;
      }
      id = R.id.zoomableImageView;
      ImageView zoomableImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImageView == null) {
        break missingId;
      }
      return new ItemImageCarouselBinding((CardView) rootView, imageView, pinchImageView, zoomableImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomPinchImageView;

/**
 * Holds both a plain ImageView and a CustomPinchImageView under a CardView root. The constructor
 * requires both, so either can be used without a null check.
 */
public final class ItemImageCarouselBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomPinchImageView pinchImageView;

  public ItemImageCarouselBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull CustomPinchImageView pinchImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pinchImageView = pinchImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}

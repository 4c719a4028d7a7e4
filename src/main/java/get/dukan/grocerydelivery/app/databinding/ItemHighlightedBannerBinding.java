package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Root is a MaterialCardView holding a single ImageView. Both references are fixed at
 * construction.
 */
public final class ItemHighlightedBannerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView bannerImage;

  public ItemHighlightedBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

}

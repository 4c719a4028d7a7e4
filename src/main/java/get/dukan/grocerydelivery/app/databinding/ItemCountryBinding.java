package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Arguments come in the order image, title, subtitle, root. Title and subtitle are both
   * TextViews, so swapping them compiles and shows the wrong text.
   */
  public ItemCountryBinding(@NonNull ImageView imageView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderHelpRefundPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ImageView iconView;

  /**
   * The root comes last: icon, title, amount, root. Title and amount are both TextViews, so
   * swapping them compiles and shows the values in the wrong place.
   */
  public ItemOrderHelpRefundPaymentMethodBinding(@NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView amountView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.amountView = amountView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

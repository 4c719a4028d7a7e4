/*
 * Wraps an inflated ConstraintLayout root with an icon ImageView, a radio ImageView and four
 * TextViews (title, amount, payment method description, payment method name). There is no inflate
 * here, so callers inflate the layout and pass its root to bind. bind looks up the six children in
 * constructor order and builds the binding only when all are present, passing the root cast to
 * ConstraintLayout as the last argument.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemOrderHelpRefundPaymentMethodBinding implements ViewBinding {
  /**
   * When built, the four TextViews and two ImageViews are told apart only by position, so each
   * field holds whatever bind found under the id of the same name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView paymentMethodDescriptionTextView;

  @NonNull
  public final TextView paymentMethodNameTextView;

  @NonNull
  public final ImageView radioImageView;

  /**
   * The root comes last: icon, title, amount, description, name, radio, root. The TextViews can
   * be swapped without a compile error, and then show the values in the wrong place.
   */
  public ItemOrderHelpRefundPaymentMethodBinding(@NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView amountView,
      @NonNull TextView paymentMethodDescriptionTextView,
      @NonNull TextView paymentMethodNameTextView, @NonNull ImageView radioImageView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.amountView = amountView;
    this.iconView = iconView;
    this.paymentMethodDescriptionTextView = paymentMethodDescriptionTextView;
    this.paymentMethodNameTextView = paymentMethodNameTextView;
    this.radioImageView = radioImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order: iconView, titleView, amountView, paymentMethodDescriptionTextView,
   * paymentMethodNameTextView, radioImageView. If only radioImageView is absent, all five earlier
   * lookups succeed and the exception names radioImageView.
   */
  public static ItemOrderHelpRefundPaymentMethodBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }
      id = R.id.paymentMethodDescriptionTextView;
      TextView paymentMethodDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescriptionTextView == null) {
        break missingId;
      }
      id = R.id.paymentMethodNameTextView;
      TextView paymentMethodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNameTextView == null) {
        break missingId;
      }
      id = R.id.radioImageView;
      ImageView radioImageView = ViewBindings.findChildViewById(rootView, id);
      if (radioImageView == null) {
        break missingId;
      }
      // The arguments mirror the lookup order with the root appended. The ConstraintLayout cast is
      // evaluated here, after every child was found.
      return new ItemOrderHelpRefundPaymentMethodBinding(iconView, titleView, amountView,
          paymentMethodDescriptionTextView, paymentMethodNameTextView, radioImageView, (ConstraintLayout) rootView);
    }
    // id still holds the last value assigned before the break, which is the child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

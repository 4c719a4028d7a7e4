/*
 * Binds item_payment_method, a LinearLayout root with eight required children: two icon images, a
 * title text, a container layout, a plain background view, and payment-method icon, name and title
 * views. Every inflate overload inflates detached and hands the root to bind. bind checks all
 * eight ids in order and throws NullPointerException naming the first absent one. The fields are
 * final and set only by the constructor.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  /**
   * The fields above rootView carry no annotation, but bind builds a binding only once each of
   * them was found.
   */
  public final View background;

  public final ImageView icon;

  public final ImageView paymentMethodIconImageView;

  public final TextView paymentMethodNameTextView;

  public final TextView title;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Argument order differs from field order: the root and the three annotated children come first,
   * then background, icon, the two payment-method views and title.
   */
  public ItemPaymentMethodBinding(LinearLayout rootView, ImageView iconImageView, TextView titleTextView, LinearLayout containerLayout, View background, ImageView icon, ImageView paymentMethodIconImageView, TextView paymentMethodNameTextView, TextView title) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.containerLayout = containerLayout;
    this.background = background;
    this.icon = icon;
    this.paymentMethodIconImageView = paymentMethodIconImageView;
    this.paymentMethodNameTextView = paymentMethodNameTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout parameters to the inflater, and the view is attached only after
   * inflation and before binding, so parent must be non-null when attachToParent is true.
   */
  public static ItemPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never attaches the view, the same as passing false to the three-argument overload.
   */
  public static ItemPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Lookups run from iconImageView to title, and the first null leaves the block with id naming
   * that view. Example: a layout missing only background passes three lookups, fails on the
   * fourth, and reports the background id.
   */
  public static ItemPaymentMethodBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.paymentMethodIconImageView;
      ImageView paymentMethodIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIconImageView == null) {
        break missingId;
      }
      id = R.id.paymentMethodNameTextView;
      TextView paymentMethodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNameTextView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ItemPaymentMethodBinding((LinearLayout) rootView, iconImageView, titleTextView, containerLayout, background, icon, paymentMethodIconImageView, paymentMethodNameTextView, title);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

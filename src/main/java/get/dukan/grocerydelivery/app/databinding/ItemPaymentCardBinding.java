/*
 * Binds the item_payment_card layout: a ConstraintLayout root holding a last-digits text, a
 * card-type image, a selection check mark and a LinearLayout with id rootLayout. The two-argument
 * inflate and bind each look children up one by one and throw NullPointerException naming the
 * first missing required id. The two paths require different views: inflate(inflater, parent)
 * accepts a layout without rootLayout and stores null, while bind, reached through the other
 * inflate overloads, requires it. Fields are set once in the constructor and never change.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import android.widget.LinearLayout;

public final class ItemPaymentCardBinding implements ViewBinding {
  /**
   * Null when built through inflate(inflater, parent) from a layout with no rootLayout child. bind
   * never leaves it null.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView lastDigitsTextView;

  @NonNull
  public final ImageView cardTypeImageView;

  /**
   * Holds the same object as rootView, since both factories pass the root cast to ConstraintLayout
   * for it.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView selectionCheckMarkImageView;

  public ItemPaymentCardBinding(ConstraintLayout rootView, TextView lastDigitsTextView, ImageView cardTypeImageView, ConstraintLayout cardLayout, ImageView selectionCheckMarkImageView, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.lastDigitsTextView = lastDigitsTextView;
    this.cardTypeImageView = cardTypeImageView;
    this.cardLayout = cardLayout;
    this.selectionCheckMarkImageView = selectionCheckMarkImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to parent, which only supplies layout parameters. Lookups run in
   * the order last digits, card type, check mark, and id holds whichever lookup failed when the
   * labelled block is left.
   */
  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_payment_card, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.card_last_digits_text_view;
      TextView lastDigitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastDigitsTextView == null) {
        break missingId;
      }

      id = R.id.card_type_image_view;
      ImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }

      // The root itself serves as the card layout. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.selection_check_mark_image_view;
      ImageView selectionCheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckMarkImageView == null) {
        break missingId;
      }

      return new ItemPaymentCardBinding((ConstraintLayout) rootView, lastDigitsTextView,
          cardTypeImageView, cardLayout, selectionCheckMarkImageView, ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.rootLayout));
    }
    // Reached only by a break, so id still holds the lookup that returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemPaymentCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view by hand when asked, so parent must be
   * non-null in that case. For example, inflate(inflater) passes null and false, so addView is
   * skipped.
   */
  public static ItemPaymentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the two-argument inflate, this requires rootLayout, checked fourth after the three card
   * views. Example: a layout lacking only rootLayout passes three lookups and then reports the
   * rootLayout id.
   */
  public static ItemPaymentCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_last_digits_text_view;
      TextView lastDigitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastDigitsTextView == null) {
        break missingId;
      }
      id = R.id.card_type_image_view;
      ImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }
      id = R.id.selection_check_mark_image_view;
      ImageView selectionCheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckMarkImageView == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      return new ItemPaymentCardBinding((ConstraintLayout) rootView, lastDigitsTextView, cardTypeImageView, (ConstraintLayout) rootView, selectionCheckMarkImageView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

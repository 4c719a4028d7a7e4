/*
 * Wraps an already inflated CardView item and exposes its image, its two text views and the card
 * itself as fields. bind is the only factory here: it searches the root's descendants for
 * imageView, textView and verticalNameTextView, and builds the binding only when all three are
 * found.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAllVerticalBinding implements ViewBinding {
  public final TextView verticalNameTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView textView;

  public ItemAllVerticalBinding(CardView cardView, ShapeableImageView imageView, TextView textView, TextView verticalNameTextView) {
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
    this.verticalNameTextView = verticalNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardView;
  }

  /**
   * Each lookup sets id before it searches, so a null result breaks out with id naming that child
   * and skips the rest. For example, an absent textView is reported as textView, and
   * verticalNameTextView is never checked.
   */
  public static ItemAllVerticalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.verticalNameTextView;
      TextView verticalNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (verticalNameTextView == null) {
        break missingId;
      }
      return new ItemAllVerticalBinding((CardView) rootView, imageView, textView, verticalNameTextView);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

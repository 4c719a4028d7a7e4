/*
 * Binds a checkout member row, rooted in a LinearLayout, to three text views found under the IDs
 * nameTextView, numberOfItemsTextview and totalPriceTextView. Each of those views is exposed under
 * two field names. bind stops at the first missing ID and throws with its resource name.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemGroupOrderCheckoutMembersBinding implements ViewBinding {
  public final TextView nameTextView;

  public final TextView numberOfItemsTextview;

  public final TextView totalPriceTextView;


  public final LinearLayout rootLayout;

  public final TextView nameText;

  public final TextView statusText;

  public final TextView amountText;

  public ItemGroupOrderCheckoutMembersBinding(
      LinearLayout rootLayout,
      TextView nameText,
      TextView statusText, TextView amountText) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.statusText = statusText;
    this.amountText = amountText;
    // These three fields refer to the very same view objects as the ones above: nameTextView is
    // nameText, numberOfItemsTextview is statusText and totalPriceTextView is amountText. Setting
    // text through either name changes the same view, and these assignments must follow the ones
    // above because they read those fields.
    this.nameTextView = this.nameText;
    this.numberOfItemsTextview = this.statusText;
    this.totalPriceTextView = this.amountText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ItemGroupOrderCheckoutMembersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // The view with ID numberOfItemsTextview is kept as statusText, so the field named for a
      // status shows whatever this one view holds.
      id = R.id.numberOfItemsTextview;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.totalPriceTextView;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      return new ItemGroupOrderCheckoutMembersBinding((LinearLayout) rootView, nameText, statusText, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight child views of a dialog layout whose root is a LinearLayout.
 * bind looks each one up by id in a fixed order. It stops with a NullPointerException naming the
 * first id it cannot find; otherwise it passes the views to the constructor along with the root
 * cast to LinearLayout.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentDeliveryDetailsDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView deliveryDetailsDescriptionTextView;

  public final ImageView deliveryDetailsImageView;

  public final TextView deliveryDetailsTitleTextView;

  public final Button gotItButton;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView closeDetailsDialog;

  @NonNull
  public final TextView deliveryDetailsEditText;

  @NonNull
  public final AppCompatButton saveDeliveryDetailsBtn;

  public FragmentDeliveryDetailsDialogBinding(LinearLayout rootView, TextView cardTitle, ImageView closeDetailsDialog, TextView deliveryDetailsEditText, AppCompatButton saveDeliveryDetailsBtn, TextView deliveryDetailsDescriptionTextView, ImageView deliveryDetailsImageView, TextView deliveryDetailsTitleTextView, Button gotItButton) {
    this.cardTitle = cardTitle;
    this.closeDetailsDialog = closeDetailsDialog;
    this.deliveryDetailsEditText = deliveryDetailsEditText;
    this.saveDeliveryDetailsBtn = saveDeliveryDetailsBtn;
    this.rootView = rootView;
    this.deliveryDetailsDescriptionTextView = deliveryDetailsDescriptionTextView;
    this.deliveryDetailsImageView = deliveryDetailsImageView;
    this.deliveryDetailsTitleTextView = deliveryDetailsTitleTextView;
    this.gotItButton = gotItButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDeliveryDetailsDialogBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // For example, a layout without gotItButton passes the first seven checks and leaves id at
    // R.id.gotItButton.
    missingId: {
      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }
      id = R.id.closeDetailsDialog;
      ImageView closeDetailsDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDetailsDialog == null) {
        break missingId;
      }
      id = R.id.deliveryDetailsEditText;
      TextView deliveryDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsEditText == null) {
        break missingId;
      }
      id = R.id.saveDeliveryDetailsBtn;
      AppCompatButton saveDeliveryDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveDeliveryDetailsBtn == null) {
        break missingId;
      }
      id = R.id.deliveryDetailsDescriptionTextView;
      TextView deliveryDetailsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsDescriptionTextView == null) {
        break missingId;
      }
      id = R.id.deliveryDetailsImageView;
      ImageView deliveryDetailsImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsImageView == null) {
        break missingId;
      }
      id = R.id.deliveryDetailsTitleTextView;
      TextView deliveryDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsTitleTextView == null) {
        break missingId;
      }
      id = R.id.gotItButton;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }
      // The root is cast only here, after all eight views were found. A root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentDeliveryDetailsDialogBinding((LinearLayout) rootView, cardTitle, closeDetailsDialog, deliveryDetailsEditText, saveDeliveryDetailsBtn, deliveryDetailsDescriptionTextView, deliveryDetailsImageView, deliveryDetailsTitleTextView, gotItButton);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike most bindings here, it keeps no rootView field. Only the four child views are stored.
 */
public final class FragmentDeliveryDetailsDialogBinding implements ViewBinding {
  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView closeDetailsDialog;

  /**
   * Typed as TextView despite the name, so only the TextView API is available without a cast.
   */
  @NonNull
  public final TextView deliveryDetailsEditText;

  @NonNull
  public final AppCompatButton saveDeliveryDetailsBtn;

  public FragmentDeliveryDetailsDialogBinding(@NonNull TextView cardTitle,
      @NonNull ImageView closeDetailsDialog, @NonNull TextView deliveryDetailsEditText,
      @NonNull AppCompatButton saveDeliveryDetailsBtn) {
    this.cardTitle = cardTitle;
    this.closeDetailsDialog = closeDetailsDialog;
    this.deliveryDetailsEditText = deliveryDetailsEditText;
    this.saveDeliveryDetailsBtn = saveDeliveryDetailsBtn;
  }
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

public final class ItemOrderHelpDeliveryChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final CustomButtonView buttonView;

  /**
   * titleView and descriptionView are both TextViews, so swapping them compiles and shows the text
   * in the wrong place. getRoot returns the LinearLayout, not the button.
   */
  public ItemOrderHelpDeliveryChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull TextView descriptionView,
      @NonNull CustomButtonView buttonView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

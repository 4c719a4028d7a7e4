package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

/**
 * binding for the screen shown after a subscription is cancelled: one custom button with a title
 * and a message text
 */
public final class FragmentUnlimitedCancelledSubscriptionBinding implements ViewBinding {
   public final CustomButtonView button;
   public final TextView titleText;
   public final TextView messageText;
   
   public FragmentUnlimitedCancelledSubscriptionBinding(
           ConstraintLayout rootView, CustomButtonView button,
           TextView titleText, TextView messageText) {
      this.button = button;
      this.titleText = titleText;
      this.messageText = messageText;
   }
   
}

package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

/**
 * binding for the subscription status screen: one action button with a title and a message text
 */
public final class FragmentUnlimitedStatusBinding implements ViewBinding {
   public final CustomButtonView actionButton;
   public final TextView titleText;
   public final TextView messageText;
   
   public FragmentUnlimitedStatusBinding(
           ConstraintLayout rootView, CustomButtonView actionButton,
           TextView titleText, TextView messageText) {
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.messageText = messageText;
   }
   
}

/*
 * Binds the screen shown after a cancellation: a ConstraintLayout root with a custom button, a
 * platform button and four text views. bind resolves six ids in order (button, titleText,
 * messageText, returnHomeButton, subTitleTextView, titleTextView) and throws a
 * NullPointerException naming the first one it cannot find. No inflate method is offered, so
 * callers inflate and pass the root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;
import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentUnlimitedCancelledSubscriptionBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   /**
    * Platform Button separate from the custom button field; each comes from its own id.
    */
   public final Button returnHomeButton;

   public final TextView subTitleTextView;

   /**
    * titleTextView and titleText are looked up from different ids, so they are two distinct
    * TextViews and both are required.
    */
   public final TextView titleTextView;

   public final CustomButtonView button;
   public final TextView titleText;
   public final TextView messageText;
   
   public FragmentUnlimitedCancelledSubscriptionBinding(ConstraintLayout rootView, CustomButtonView button, TextView titleText, TextView messageText, Button returnHomeButton, TextView subTitleTextView, TextView titleTextView) {
      this.button = button;
      this.titleText = titleText;
      this.messageText = messageText;
      this.rootView = rootView;
      this.returnHomeButton = returnHomeButton;
      this.subTitleTextView = subTitleTextView;
      this.titleTextView = titleTextView;
   }
   

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * The cast of rootView to ConstraintLayout is applied only after all lookups pass. It throws
    * ClassCastException only for a layout that has every child but the wrong root type.
    */
   public static FragmentUnlimitedCancelledSubscriptionBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.button;
         CustomButtonView button = ViewBindings.findChildViewById(rootView, id);
         if (button == null) {
            break missingId;
         }
         id = R.id.titleText;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }
         id = R.id.messageText;
         TextView messageText = ViewBindings.findChildViewById(rootView, id);
         if (messageText == null) {
            break missingId;
         }
         id = R.id.returnHomeButton;
         Button returnHomeButton = ViewBindings.findChildViewById(rootView, id);
         if (returnHomeButton == null) {
            break missingId;
         }
         id = R.id.subTitleTextView;
         TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
         if (subTitleTextView == null) {
            break missingId;
         }
         id = R.id.titleTextView;
         TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
         if (titleTextView == null) {
            break missingId;
         }
         return new FragmentUnlimitedCancelledSubscriptionBinding((ConstraintLayout) rootView, button, titleText, messageText, returnHomeButton, subTitleTextView, titleTextView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

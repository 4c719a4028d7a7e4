/*
 * Binds a status screen with a ConstraintLayout root, a custom action button and two text views.
 * bind looks them up under snake_case ids: lets_go_button, success_title_text_view and
 * success_description_text_view. The constructor exposes each found view under two field names.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentUnlimitedStatusBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   /**
    * Same object as actionButton, taken from R.id.lets_go_button.
    */
   public final CustomButtonView letsGoButton;

   /**
    * Same TextView as messageText, from R.id.success_description_text_view.
    */
   public final TextView successDescriptionTextView;

   /**
    * Same TextView as titleText, from R.id.success_title_text_view.
    */
   public final TextView successTitleTextView;

   public final CustomButtonView actionButton;
   public final TextView titleText;
   public final TextView messageText;
   
   public FragmentUnlimitedStatusBinding(
           ConstraintLayout rootView, CustomButtonView actionButton,
           TextView titleText, TextView messageText) {
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.messageText = messageText;
      this.rootView = rootView;
      this.letsGoButton = this.actionButton;
      this.successDescriptionTextView = this.messageText;
      this.successTitleTextView = this.titleText;
   }
   

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * If the button is missing, the message names lets_go_button even when the text views are
    * absent too, since it is checked first.
    */
   public static FragmentUnlimitedStatusBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.lets_go_button;
         CustomButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
         if (actionButton == null) {
            break missingId;
         }
         id = R.id.success_title_text_view;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }
         id = R.id.success_description_text_view;
         TextView messageText = ViewBindings.findChildViewById(rootView, id);
         if (messageText == null) {
            break missingId;
         }
         return new FragmentUnlimitedStatusBinding((ConstraintLayout) rootView, actionButton, titleText, messageText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

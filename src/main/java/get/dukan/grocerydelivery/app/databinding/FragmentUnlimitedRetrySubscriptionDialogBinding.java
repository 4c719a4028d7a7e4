/*
 * Binds a dialog with a LinearLayout root and one custom retry button found under
 * R.id.retry_button. bind checks that button and builds the binding with the root. The other
 * constructor leaves the root null, so getRoot returns null for bindings made that way.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentUnlimitedRetrySubscriptionDialogBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final CustomButtonView retryButton;
   
   public FragmentUnlimitedRetrySubscriptionDialogBinding(ImageView view,
           CustomButtonView retryButton) {
      this.retryButton = retryButton;
      // Built by hand this binding keeps no root view.
      this.rootView = null;
   }
   

   public FragmentUnlimitedRetrySubscriptionDialogBinding(LinearLayout rootView, ImageView view, CustomButtonView retryButton) {
      this.rootView = rootView;
      // unused: view;
      this.retryButton = retryButton;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Only R.id.retry_button is checked, so any missing-view message from here names that id.
    */
   public static FragmentUnlimitedRetrySubscriptionDialogBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.retry_button;
         CustomButtonView retryButton = ViewBindings.findChildViewById(rootView, id);
         if (retryButton == null) {
            break missingId;
         }
         return new FragmentUnlimitedRetrySubscriptionDialogBinding((LinearLayout) rootView, null, retryButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

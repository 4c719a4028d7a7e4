package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

/**
 * binding for the retry subscription dialog; retryButton is its only bound view
 */
public final class FragmentUnlimitedRetrySubscriptionDialogBinding implements ViewBinding {
   public final CustomButtonView retryButton;
   
   public FragmentUnlimitedRetrySubscriptionDialogBinding(ImageView view,
           CustomButtonView retryButton) {
      this.retryButton = retryButton;
   }
   
}

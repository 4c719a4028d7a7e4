package get.dukan.grocerydelivery.app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

/**
 * binding for the cancel subscription screen: two custom buttons, primary and secondary, and a
 * nested toolBar binding
 */
public final class FragmentUnlimitedCancelSubscriptionBinding implements ViewBinding {
   public final CustomButtonView primaryButton;
   public final CustomButtonView secondaryButton;
   public final ToolBarAppBinding toolBar;
   
   public FragmentUnlimitedCancelSubscriptionBinding(
           CoordinatorLayout rootView, CustomButtonView primaryButton,
           CustomButtonView secondaryButton, ToolBarAppBinding toolBar) {
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.toolBar = toolBar;
   }
   
}

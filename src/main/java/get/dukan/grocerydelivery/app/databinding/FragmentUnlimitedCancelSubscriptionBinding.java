/*
 * Holds the views of the subscription cancellation screen: two custom buttons, two platform
 * buttons and an included toolbar under a CoordinatorLayout root. inflate builds
 * fragment_unlimited_cancel_subscription and defers to bind. bind finds each child in a fixed
 * order, wraps the toolbar in a ToolBarAppBinding and builds the binding. The constructor also
 * stores the toolbar under a second name.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentUnlimitedCancelSubscriptionBinding implements ViewBinding {
   public final CoordinatorLayout rootView;

   /**
    * A platform Button under R.id.cancelSubscriptionButton, separate from the CustomButtonView
    * fields primaryButton and secondaryButton.
    */
   public final Button cancelSubscriptionButton;

   /**
    * Also a platform Button, found under R.id.keepItActiveButton; all four buttons are required.
    */
   public final Button keepItActiveButton;

   /**
    * Same ToolBarAppBinding object as toolBar, set from it at the end of the constructor.
    */
   public final ToolBarAppBinding toolbar;

   public final CustomButtonView primaryButton;
   public final CustomButtonView secondaryButton;
   public final ToolBarAppBinding toolBar;
   
   public FragmentUnlimitedCancelSubscriptionBinding(CoordinatorLayout rootView, CustomButtonView primaryButton, CustomButtonView secondaryButton, ToolBarAppBinding toolBar, Button cancelSubscriptionButton, Button keepItActiveButton) {
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.toolBar = toolBar;
      this.rootView = rootView;
      this.cancelSubscriptionButton = cancelSubscriptionButton;
      this.keepItActiveButton = keepItActiveButton;
      this.toolbar = this.toolBar;
   }
   

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   public static FragmentUnlimitedCancelSubscriptionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates unattached so parent's layout params apply. The root is added only when
    * attachToParent is true, which needs a non-null parent, and is then passed to bind.
    */
   public static FragmentUnlimitedCancelSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_unlimited_cancel_subscription, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Order: primaryButton, secondaryButton, toolBar, cancelSubscriptionButton, keepItActiveButton.
    * If the layout lacks both secondaryButton and keepItActiveButton, the message names
    * secondaryButton because it is checked first.
    */
   public static FragmentUnlimitedCancelSubscriptionBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.primaryButton;
         CustomButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
         if (primaryButton == null) {
            break missingId;
         }
         id = R.id.secondaryButton;
         CustomButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
         if (secondaryButton == null) {
            break missingId;
         }
         id = R.id.toolBar;
         View toolBar_ = ViewBindings.findChildViewById(rootView, id);
         if (toolBar_ == null) {
            break missingId;
         }
         ToolBarAppBinding toolBar = ToolBarAppBinding.bind(toolBar_);
         id = R.id.cancelSubscriptionButton;
         Button cancelSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
         if (cancelSubscriptionButton == null) {
            break missingId;
         }
         id = R.id.keepItActiveButton;
         Button keepItActiveButton = ViewBindings.findChildViewById(rootView, id);
         if (keepItActiveButton == null) {
            break missingId;
         }
         return new FragmentUnlimitedCancelSubscriptionBinding((CoordinatorLayout) rootView, primaryButton, secondaryButton, toolBar, cancelSubscriptionButton, keepItActiveButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

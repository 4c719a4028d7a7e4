/*
 * Binds the cancellation reason screen: a ConstraintLayout root holding a submit button, a second
 * button, two recycler views and an included toolbar. Only bind is offered. It takes the inflated
 * root, finds the children in order, turns the toolbar view into a ToolBarAppBinding and
 * constructs the binding, or throws on the first missing id.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;
import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentUnlimitedCancelSusbcriptionReasonBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   /**
    * Platform Button found under R.id.cancelSubscriptionButton, required alongside the custom
    * submitButton.
    */
   public final Button cancelSubscriptionButton;

   /**
    * Separate from reasonsRecyclerView; each has its own id and both must exist.
    */
   public final RecyclerView recyclerView;

   /**
    * Alias holding the same ToolBarAppBinding as toolBar.
    */
   public final ToolBarAppBinding toolbar;

   public final CustomButtonView submitButton;
   public final RecyclerView reasonsRecyclerView;
   public final ToolBarAppBinding toolBar;
   
   public FragmentUnlimitedCancelSusbcriptionReasonBinding(ConstraintLayout rootView, CustomButtonView submitButton, RecyclerView reasonsRecyclerView, ToolBarAppBinding toolBar, Button cancelSubscriptionButton, RecyclerView recyclerView) {
      this.submitButton = submitButton;
      this.reasonsRecyclerView = reasonsRecyclerView;
      this.toolBar = toolBar;
      this.rootView = rootView;
      this.cancelSubscriptionButton = cancelSubscriptionButton;
      this.recyclerView = recyclerView;
      this.toolbar = this.toolBar;
   }
   

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static FragmentUnlimitedCancelSusbcriptionReasonBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.submitButton;
         CustomButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
         if (submitButton == null) {
            break missingId;
         }
         id = R.id.reasonsRecyclerView;
         RecyclerView reasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (reasonsRecyclerView == null) {
            break missingId;
         }
         id = R.id.toolBar;
         View toolBar_ = ViewBindings.findChildViewById(rootView, id);
         if (toolBar_ == null) {
            break missingId;
         }
         // The toolbar is bound before cancelSubscriptionButton and recyclerView are looked up. An
         // error inside the include is therefore raised before either of those is checked.
         ToolBarAppBinding toolBar = ToolBarAppBinding.bind(toolBar_);
         id = R.id.cancelSubscriptionButton;
         Button cancelSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
         if (cancelSubscriptionButton == null) {
            break missingId;
         }
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         return new FragmentUnlimitedCancelSusbcriptionReasonBinding((ConstraintLayout) rootView, submitButton, reasonsRecyclerView, toolBar, cancelSubscriptionButton, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

package get.dukan.grocerydelivery.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

/**
 * binding for the cancellation reason screen; the reasons list and the submit button are separate
 * fields, and toolBar is a nested binding
 */
public final class FragmentUnlimitedCancelSusbcriptionReasonBinding implements ViewBinding {
   public final CustomButtonView submitButton;
   public final RecyclerView reasonsRecyclerView;
   public final ToolBarAppBinding toolBar;
   
   public FragmentUnlimitedCancelSusbcriptionReasonBinding(
           ConstraintLayout rootView, CustomButtonView submitButton,
           RecyclerView reasonsRecyclerView, ToolBarAppBinding toolBar) {
      this.submitButton = submitButton;
      this.reasonsRecyclerView = reasonsRecyclerView;
      this.toolBar = toolBar;
   }
   
}

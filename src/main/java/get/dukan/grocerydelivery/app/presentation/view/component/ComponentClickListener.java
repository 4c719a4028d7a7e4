/*
 * Shared click listener whose actionId picks both the type that target is cast to and the action
 * that runs. The target must match the type its id expects, or the cast throws ClassCastException
 * when the view is clicked.
 */
package get.dukan.grocerydelivery.app.presentation.view.component;

import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ComponentClickListener implements View.OnClickListener {
    // Selects which click action this shared listener performs
    public final int actionId;
    public final Object target;

    public ComponentClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            // Action 0 calls the card adapter's add-new-card callback, with no null check.
            case 0:
                ((CreditCardSwimLaneView.PaymentCardsAdapter) this.target).getOnAddNewCardListener().invoke();
                return;
            case 1:
                ComplexDialogFragment dialog = (ComplexDialogFragment) this.target;
                // The complex dialog type from the dialog's arguments is posted on
                // DELIVERY_DETAILS_CHANNEL, and the dialog then navigates back.
                FragmentNavExtentionKt.postEventAndNavigateBack(dialog, dialog.getArgs().getComplexDialogType(), "DELIVERY_DETAILS_CHANNEL", true);
                return;
            // Action 2 treats target as a Kotlin function with no arguments and calls it. Its
            // return value is discarded.
            case 2:
                ((Function0) this.target).invoke();
                return;
            case 3:
                // This handler takes the view first, then the text.
                // UnlimitedRedeemFreeTrialView's hyperlink set through setHyperLink takes no action.
                return;
            // Any other id dismisses the web view page dialog held as target.
            default:
                ((WebViewPageDialogFragment) this.target).dismiss();
                return;
        }
    }
}

/*
 * Receives the result of an activity launched from checkout and restarts the payment session on
 * the fragment's view model when that activity reports that a credit card was added.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CheckoutResultCallback implements ActivityResultCallback {
    public final CheckoutFragment fragment;

    public CheckoutResultCallback(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onActivityResult(Object resultArg) {
        ActivityResult result = (ActivityResult) resultArg;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A missing intent or an absent extra counts as false, so cancelled results or results
            // without a card leave the session untouched.
            if (data != null && data.getBooleanExtra("HAS_ADDED_CREDIT_CARD_SUCCESSFULLY", false)) {
                this.fragment.getViewModel().initiatePaymentSession();
            }
        }
    }
}

/*
 * Receives results for the product selection screen as a Kotlin Function1. caseIndex 0 treats the
 * value as a Throwable and shows an error dialog; any other index treats it as NavDirections and
 * navigates.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment;

import android.app.Dialog;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.callbacks.ActionCallback;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;

import get.cari.bestfooddelivery.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ProductSelectionResultHandler implements Function1 {
    public final int caseIndex;
    public final CustomerSupportProductSelectionFragment fragment;

    public ProductSelectionResultHandler(CustomerSupportProductSelectionFragment customerSupportProductSelectionFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = customerSupportProductSelectionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        CustomerSupportProductSelectionFragment customerSupportProductSelectionFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                Throwable error = (Throwable) value;
                // The flag argument is true only for non-network errors. String.valueOf turns a
                // missing message into the text "null" instead of failing.
                Dialog dialog = DialogBuilder.INSTANCE.showDialog(customerSupportProductSelectionFragment.requireContext(), !ErrorBehaviorHelper.INSTANCE.isNetworkError(error), customerSupportProductSelectionFragment.getString(R.string.error), String.valueOf(error.getMessage()), new ActionCallback(25, error, customerSupportProductSelectionFragment));
                // showDialog may return null, and in that case nothing is shown.
                if (dialog != null) {
                    dialog.show();
                }
                return Unit.INSTANCE;
            default:
                NavDirections directions = (NavDirections) value;
                // Navigation failures are logged and swallowed, so a bad or duplicate navigation
                // does not crash the screen.
                try {
                    FragmentKt.findNavController(customerSupportProductSelectionFragment).navigate(directions);
                    break;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

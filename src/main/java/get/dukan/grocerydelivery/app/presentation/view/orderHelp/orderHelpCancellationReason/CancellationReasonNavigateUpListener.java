/*
 * Handles a click by moving the fragment's navigation back one destination. Any exception from
 * finding the navigation controller or from navigating up is logged with Timber and swallowed, so
 * a click can never crash the cancellation-reason screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import timber.log.Timber;

public final class CancellationReasonNavigateUpListener implements View.OnClickListener {
    public final OrderHelpCancellationReasonFragment fragment;

    public CancellationReasonNavigateUpListener(OrderHelpCancellationReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OrderHelpCancellationReasonFragment fragment = this.fragment;
        try {
            FragmentKt.findNavController(fragment).navigateUp();
            return;
        } catch (Exception e) {
            Timber.e(e);
            return;
        }
    }
}

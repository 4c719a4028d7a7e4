/*
 * Handles clicks in the cashback redeem dialog, with the behaviour fixed by the actionId given at
 * construction. Action 1 reads the adapter's selected redeemable, logs a select-item analytics
 * event for it, then posts its uuid on the cashback redeem channel and navigates back. Action 0
 * and any other id only pop the navigation back stack.
 */
package get.dukan.grocerydelivery.app.presentation.view.cashback;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.dukan.grocerydelivery.app.domain.model.cashback.CashbackRedeemable;
import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class CashbackRedeemClickListener implements View.OnClickListener {
    // Selects which click action this shared listener performs
    public final int actionId;
    /**
     * The dialog that every action works through, for its nav controller, its redeemable adapter
     * and the navigation helper.
     */
    public final CashbackRedeemableDialogFragment fragment;

    public CashbackRedeemClickListener(CashbackRedeemableDialogFragment cashbackRedeemableDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = cashbackRedeemableDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CashbackRedeemableDialogFragment cashbackRedeemableDialogFragment;
        switch (this.actionId) {
            case 0:
                cashbackRedeemableDialogFragment = this.fragment;
                // A failure to find the nav controller or pop it is logged through Timber and
                // swallowed, so this click cannot crash the dialog.
                try {
                    FragmentKt.findNavController(cashbackRedeemableDialogFragment).popBackStack();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
            case 1:
                cashbackRedeemableDialogFragment = this.fragment;
                CashbackRedeemableAdapter adapter = cashbackRedeemableDialogFragment.redeemableAdapter;
                // With no adapter or no selected item the click does nothing and the dialog stays
                // open, so an event is posted only for a real selection.
                if (adapter != null) {
                    CashbackRedeemable selectedItem = adapter.getSelectedRedeemable();
                    if (selectedItem != null) {
                        // The analytics call takes a list of item bundles, so the single bundle
                        // goes into a one-element array that becomes an ArrayList at the
                        // logSelectItem call.
                        Bundle[] bundles = new Bundle[1];
                        Bundle bundle = new Bundle();
                        bundles[0] = bundle;
                        bundle.putString("item_id", selectedItem.getUuid());
                        bundle.putString("item_name", "Cashback Options");
                        bundle.putString("item_type", "cashback");
                        bundle.putString("price", selectedItem.getAmount());
                        // trimIndent strips the shared leading tabs and the blank first and last
                        // lines, so the debug log shows one field per line.
                        Timber.Forest.d(StringsKt.trimIndent("\n\t\t\tLogging selectCashbackItemEvent with params:\n\t\t\titem_id: "
                                + selectedItem.getUuid()
                                + "\n\t\t\titem_name: \"Cashback Options\"\n\t\t\titem_type: cashback\n\t\t\tprice: "
                                + selectedItem.getAmount() + "\n\t\t\t"));
                        FirebaseLogger.INSTANCE.logSelectItem("cashback_list", CollectionsKt.arrayListOf(bundles));
                        // The uuid posted here is the same value logged as item_id, so listeners
                        // on CASHBACK_REDEEM_CHANNEL and the analytics event name the same
                        // redeemable.
                        FragmentNavExtentionKt.postEventAndNavigateBack(cashbackRedeemableDialogFragment, selectedItem.getUuid(),
                                "CASHBACK_REDEEM_CHANNEL", true);
                    }
                }
                return;
            default:
                // Any id other than 0 or 1 pops the back stack exactly as action 0 does.
                cashbackRedeemableDialogFragment = this.fragment;
                try {
                    FragmentKt.findNavController(cashbackRedeemableDialogFragment).popBackStack();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
        }
    }
}

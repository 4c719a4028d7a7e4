/*
 * Observer function for a CashbackRedeemableDialogFragment, switching on the index fixed at
 * construction. Index 0 reads the value as a progress state and toggles the loading view. Index 1
 * reads it as the redeemable list, chooses between the empty view and the list, and refills the
 * fragment's adapter. Any other index reads it as one redeemable and writes its amount into the
 * apply-cashback label. Every branch casts the value without checking, so the index must match the
 * type of the value it receives, or the cast throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.presentation.view.cashback

import android.view.View
import com.dallevik.core.util.gone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.cashback.CashbackRedeemable
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel

class CashbackRedeemableObserver(
    private val fragment: CashbackRedeemableDialogFragment,
    private val index: Int
) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A null progress, or any Progress value other than the two below, reaches the
                // else branch and throws.
                when ((value as IBaseViewModel.Progress?)) {
                    IBaseViewModel.Progress.PROCESSING -> {
                        fragment.binding.run {
                            // While loading, both the list and the empty view are hidden, so only
                            // the loading view shows.
                            redeemableList.gone()
                            emptyView.gone()
                            loadingView.visibility = View.VISIBLE
                        }
                    }
                    // IDLE hides only the loading view; whether the list or the empty view appears
                    // is left to the index 1 branch.
                    IBaseViewModel.Progress.IDLE -> {
                        fragment.binding.run {
                            loadingView.gone()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val redeemables = value as List<CashbackRedeemable>
                // An empty list shows the empty view and hides the list, and the adapter keeps
                // whatever rows it held before.
                if (redeemables.isEmpty()) {
                    fragment.binding.run {
                        emptyView.visibility = View.VISIBLE
                        redeemableList.visibility = View.GONE
                    }
                } else {
                    fragment.binding.run {
                        emptyView.visibility = View.GONE
                        redeemableList.visibility = View.VISIBLE
                    }

                    // If the adapter is still null, the list becomes visible but is not filled.
                    // Otherwise its contents are replaced wholesale, and notifyDataSetChanged
                    // redraws every row.
                    fragment.redeemableAdapter?.apply {
                        this.redeemables.clear()
                        this.redeemables.addAll(redeemables)
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val redeemable = value as CashbackRedeemable
                fragment.binding.run {
                    // The localized format string receives redeemable.amount as its only argument.
                    applyCashbackText.text = String.format(
                        fragment.getString(R.string.apply_cashback_x),
                        redeemable.amount
                    )
                }
            }
        }
    }
}

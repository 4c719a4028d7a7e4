/*
 * Turns a list of wallet history entries into RecyclerView rows, adding one fixed-height blank row
 * after the last entry. getItemViewType marks the position just past the data as the spacer,
 * onCreateViewHolder builds either a bound transaction row or a bare View for it, and
 * onBindViewHolder fills only transaction rows. The owner mutates the public items list directly
 * and must call the matching notify method. Each click passes the bound entry to the listener's
 * addressClick.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.enum_.PaymentTransactionType
import com.dallevik.core.enum_.WalletPaymentTransactionColor
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemTransactionBinding
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory

class TransactionsAdapter(
    private val context: Context,
    val items: MutableList<WalletHistory>,
    val listener: AddressAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One extra blank row at the end of the list.
    override fun getItemCount(): Int = items.size + 1

    /**
     * The spacer is chosen by position alone: with 3 items the count is 4, so positions 0 to 2 are
     * transactions and position 3 is the spacer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) ITEM_SPACER else ITEM_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spacer holders fail this check and get no binding, so items[position] is only read for
        // positions below items.size.
        if (holder is TransactionsHolder) {
            val item: WalletHistory = items[position]
            // Every text, icon and color below is set on each bind, because RecyclerView reuses
            // holders and any field left unset would keep the previous entry's value.
            holder.binding.transactionAmountTextView.text = item.transaction.amount
            holder.binding.transactionTypeTextView.text = item.transaction.translatedType
            holder.binding.transactionTitleTextView.text = item.header
            holder.binding.transactionBodyTextView.text = item.body
            holder.binding.transactionTimeTextView.text = item.date
            holder.binding.expiresAtTextView.text = item.cashbackExpiresAt
            // The listener is rebound on each call so a reused row reports the entry it now shows,
            // not the one it showed before.
            holder.binding.root.setOnClickListener { listener.addressClick(item) }

            // CREDIT and REFUND share the same icon; UNKNOWN clears it, so a reused row shows none.
            when (item.transaction.type) {
                PaymentTransactionType.CREDIT -> {
                    holder.binding.transactionIcon.setImageResource(R.drawable.ic_arrow_down_left)
                }
                PaymentTransactionType.REFUND -> {
                    holder.binding.transactionIcon.setImageResource(R.drawable.ic_arrow_down_left)
                }
                PaymentTransactionType.DECLINED -> {
                    holder.binding.transactionIcon.setImageResource(R.drawable.ic_close_20)
                }
                // DEBIT gets the opposite arrow to the CREDIT and REFUND icon, and DECLINED gets a
                // close icon.
                PaymentTransactionType.DEBIT -> holder.binding.transactionIcon.setImageResource(R.drawable.ic_arrow_up_right)
                PaymentTransactionType.UNKNOWN -> {
                    holder.binding.transactionIcon.setImageDrawable(null)
                }
            }

            // The amount color comes from the entry's color.amount, which is set apart from the
            // badge color, so the amount and the badge may differ on one row.
            when (item.transaction.color.amount) {
                WalletPaymentTransactionColor.GREEN -> holder.binding.transactionAmountTextView.setTextColor(
                    context.getColor(R.color.accent_success_50)
                )
                WalletPaymentTransactionColor.GREY -> holder.binding.transactionAmountTextView.setTextColor(
                    context.getColor(R.color.text_neutral_40)
                )
                WalletPaymentTransactionColor.RED -> holder.binding.transactionAmountTextView.setTextColor(
                    context.getColor(
                        R.color.accent_danger_40
                    )
                )
                WalletPaymentTransactionColor.PINK -> holder.binding.transactionAmountTextView.setTextColor(
                    context.getColor(
                        R.color.action_primary_70
                    )
                )
                // DEFAULT uses the same neutral color as GREY.
                WalletPaymentTransactionColor.DEFAULT -> holder.binding.transactionAmountTextView.setTextColor(
                    context.getColor(
                        R.color.text_neutral_40
                    )
                )
            }

            // Each badge branch sets both the badge tint and the type text color as a pair, a
            // light background shade behind a darker text shade.
            when (item.transaction.color.badge) {
                WalletPaymentTransactionColor.GREEN -> {
                    holder.binding.transactionTypeBadge.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.accent_success_10)
                    holder.binding.transactionTypeTextView.setTextColor(
                        context.getColor(R.color.accent_success_50)
                    )
                }
                WalletPaymentTransactionColor.RED -> {
                    holder.binding.transactionTypeBadge.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.accent_danger_10)
                    holder.binding.transactionTypeTextView.setTextColor(
                        context.getColor(R.color.accent_danger_40)
                    )
                }
                WalletPaymentTransactionColor.PINK -> {
                    holder.binding.transactionTypeBadge.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.color_primary_10)
                    holder.binding.transactionTypeTextView.setTextColor(
                        context.getColor(R.color.action_primary_70)
                    )
                }
                WalletPaymentTransactionColor.GREY -> {
                    holder.binding.transactionTypeBadge.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.surface_40)
                    holder.binding.transactionTypeTextView.setTextColor(
                        context.getColor(R.color.text_neutral_40)
                    )
                }
                // DEFAULT uses the same surface tint and neutral text as GREY.
                WalletPaymentTransactionColor.DEFAULT -> {
                    holder.binding.transactionTypeBadge.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.surface_40)
                    holder.binding.transactionTypeTextView.setTextColor(
                        context.getColor(R.color.text_neutral_40)
                    )
                }
            }
        }
    }

    /**
     * The type argument is the value getItemViewType returned, so only ITEM_VIEW_TYPE and
     * ITEM_SPACER reach the two branches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            ITEM_VIEW_TYPE -> {
                // The row is inflated with attachToRoot false, as RecyclerView adds the view to
                // the parent itself.
                TransactionsHolder(
                    ItemTransactionBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_transaction,
                            parent,
                            false
                        )
                    )
                )
            }
            else -> {
                if (type == ITEM_SPACER) {
                    return BlankViewHolder(
                        View(parent.context).apply {
                            // minimumHeight on a View is in pixels, so this spacer's height does
                            // not scale with screen density.
                            minimumHeight = 220
                        }
                    )
                }
                // Any type other than the two constants is rejected here instead of returning a
                // holder that onBindViewHolder could not fill.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    inner class BlankViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The holder keeps the generated binding so onBindViewHolder reaches each child view without
     * lookups.
     */
    inner class TransactionsHolder(val binding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The two ids only need to differ from each other: getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    companion object {
        private const val ITEM_SPACER = 1
        private const val ITEM_VIEW_TYPE = 0
    }
}

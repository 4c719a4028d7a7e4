/*
 * Binds a caller-owned mutable list of saved payment cards to rows that show the last four digits,
 * a brand icon and an in-use marker. The list is shared by reference, so when its owner changes
 * it, a matching notify call is needed before the rows reflect the change. Each bind sets a fresh
 * click listener on the delete icon that carries this adapter and the bound card.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ComponentUtils
import com.dallevik.core.enum_.CreditCardType
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemSavedPaymentCardBinding
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard

class ManagePaymentCardsAdapter(
    val context: Context,
    val cards: MutableList<CustomerSavedCard>,
    val listener: ManagePaymentCardsCallback
) : RecyclerView.Adapter<ManagePaymentCardsAdapter.ManagePaymentCardsHolder>() {

    inner class ManagePaymentCardsHolder(val binding: ItemSavedPaymentCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: ManagePaymentCardsHolder, position: Int) {
        val card = cards[position]
        val lastFourDigitsTextView = holder.binding.cardTokenTextView
        val cardInUseContainer = holder.binding.cardInUseLayoutContainer
        val cardBrandTypeImageView = holder.binding.cardTypeImageView
        // The ending_in_x string serves as a format pattern, with lastFourDigits as its only
        // argument.
        lastFourDigitsTextView.text =
            String.format(context.getString(R.string.ending_in_x), card.lastFourDigits)
        // Each of the three brand cases sets its own drawable on the brand icon.
        when (card.brand) {
            CreditCardType.MASTER_CARD -> cardBrandTypeImageView.setImageResource(R.drawable.ic_payment_card_master)
            CreditCardType.VISA -> cardBrandTypeImageView.setImageResource(R.drawable.ic_payment_card_visa)
            CreditCardType.GENERIC -> cardBrandTypeImageView.setImageResource(R.drawable.ic_payment_card_generic)
        }
        // Visibility is set both ways on every bind, because the holder may be recycled from a row
        // whose card was in use.
        if (card.isCardInUse()) cardInUseContainer.visibility =
            View.VISIBLE else cardInUseContainer.visibility = View.GONE
        // A new listener is made on each bind, so a delete tap refers to the card now at this
        // position and not to the card a recycled row showed before.
        holder.binding.deleteCardImageView.setOnClickListener(PaymentCardItemClickListener(this, card))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ManagePaymentCardsHolder {
        // The row is inflated under the parent without being attached to it, then wrapped in its
        // generated binding class.
        val itemProductBinding =
            ComponentUtils.inflateView(parent, R.layout.item_saved_payment_card, parent, false)
        return ManagePaymentCardsHolder(ItemSavedPaymentCardBinding.bind(itemProductBinding))
    }
}

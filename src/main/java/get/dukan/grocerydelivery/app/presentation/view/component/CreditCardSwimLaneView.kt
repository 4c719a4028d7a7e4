/*
 * Shows a user's saved payment cards as a horizontal scrolling row that ends with an "add new
 * card" tile, and reports which card is picked. The view makes a new PaymentCardsAdapter on every
 * setCards call. Selection is held in two places: the adapter's selectedCard and each card's
 * isSelected flag, which the holders read to draw the background and check mark. selectDefault,
 * clearSelection and hasSelection reach the adapter only after setCards, and until then do nothing
 * or report false. Clicks, selection while binding and selectDefault all report the chosen card
 * through onCardSelectedListener.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.enum_.CreditCardType
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemPaymentCardBinding
import get.dukan.grocerydelivery.app.databinding.LayoutPaymentCardsBinding
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard

class CreditCardSwimLaneView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * The binding is inflated with this view as parent and attached at once, so the layout exists as
   * soon as the constructor finishes.
   */
  private val binding: LayoutPaymentCardsBinding =
      LayoutPaymentCardsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
      LayoutInflater, this, true)

  /**
   * Stays null until setCards runs, which is why every delegating method below uses a safe call.
   */
  private var paymentCardsAdapter: PaymentCardsAdapter? = null

  fun setCards(
    context: Context,
    cardsSwimLaneTitle: String? = null,
    cardsList: List<CustomerSavedCard>,
    previouslySelectedCardToken: String? = null,
    enablePreSelection: Boolean = false,
    onCardSelectedListener: (card: CustomerSavedCard) -> Unit,
    onAddNewCardListener: () -> Unit,
  ) {
    // Resetting all card "isSelected" to false.
    cardsList.forEach {
      // These are the caller's own card objects, so flags left over from an earlier display are
      // cleared here; the new adapter then sets isSelected again, either while binding or through
      // selectDefault.
      it.isSelected = false
    }

    binding.paymentCardsRecyclerView.layoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // A new adapter starts with selectedCard null and isInitialized false, so every setCards call
    // starts selection over.
    paymentCardsAdapter = PaymentCardsAdapter(context, cardsList,
    previouslySelectedCardToken = previouslySelectedCardToken, enablePreSelection, {
      onCardSelectedListener.invoke(it)
    }, {
      onAddNewCardListener.invoke()
    })
    // A null title keeps the text the view already has, yet the title is still made visible on the
    // next line.
    cardsSwimLaneTitle?.let {
      binding.titleTextView.text = cardsSwimLaneTitle
    }

    binding.titleTextView.visibility = View.VISIBLE
    binding.paymentCardsRecyclerView.adapter = paymentCardsAdapter
    if (previouslySelectedCardToken != null && enablePreSelection) {
      paymentCardsAdapter?.apply {
        // If the token is the third card's, position is 2, and the row scrolls so that card sits
        // at the start; a token that matches nothing returns -1 and no scroll happens.
        val position = getCardTokenPosition(previouslySelectedCardToken)
        if (position != -1) {
          (binding.paymentCardsRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position,
          0)
        }
      }
    }
  }

  /**
   * Acts only when no token is passed; with a token, preselection is left to binding in the
   * adapter.
   */
  fun selectDefault(previouslySelectedCardToken: String? = null) {
    if (previouslySelectedCardToken == null) {
      paymentCardsAdapter?.selectDefault()
    }
  }

  fun clearSelection() {
    paymentCardsAdapter?.clearSelection()
  }

  fun hasSelection(): Boolean {
    return paymentCardsAdapter?.hasSelection() ?: false
  }

  /**
   * Positions 0 to cardsList.size - 1 show saved cards, and position cardsList.size is the
   * add-new-card tile.
   */
  class PaymentCardsAdapter(
    val context: Context,
    private val cardsList: List<CustomerSavedCard>,
    private val previouslySelectedCardToken: String?,
    private val enablePreSelection: Boolean,
    val onCardSelectedListener: (card: CustomerSavedCard) -> Unit,
    val onAddNewCardListener: () -> Unit,
  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
      private const val SAVED_CARD = 1
      private const val NEW_CARD = 2
    }

    private var selectedCard: CustomerSavedCard? = null

    /**
     * With three cards this returns 4, the extra item being the add-new-card tile.
     */
    override fun getItemCount(): Int = cardsList.size.plus(1)
    /**
     * With three cards, positions 0 to 2 are SAVED_CARD and position 3 is NEW_CARD.
     */
    override fun getItemViewType(position: Int): Int =
        when (position == cardsList.size) {
          false -> SAVED_CARD
          else -> NEW_CARD
        }

    /**
     * Once true, binding no longer picks a card by itself; clearSelection does not reset it.
     */
    private var isInitialized: Boolean = false

    fun hasSelection(): Boolean {
      return selectedCard != null
    }

    fun clearSelection() {
      selectedCard?.isSelected = false
      selectedCard = null
      notifyDataSetChanged()
    }

    /**
     * Does nothing unless preselection is enabled; with an empty list firstCard is null, so no
     * callback runs and selectedCard becomes null.
     */
    fun selectDefault() {
      if (enablePreSelection) {
        val firstCard = cardsList.firstOrNull()
        firstCard?.let {
          onCardSelectedListener.invoke(it)

        }
        selectedCard = firstCard
        selectedCard?.isSelected = true
        notifyDataSetChanged()
      }
    }

    /**
     * Linear search that returns the index of the first card whose token matches, or -1 if none
     * does.
     */
    fun getCardTokenPosition(cardToken: String): Int {
      cardsList.forEachIndexed { index, customerSavedCard ->
        if (customerSavedCard.cardToken == cardToken) {
          return index
        }
      }
      return -1
    }

    /**
     * Both holder types inflate the same item layout and differ only in how they bind it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return if (viewType == SAVED_CARD) {
        val binding = ItemPaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        PaymentCardsHolder(binding)
      } else {
        val binding = ItemPaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        AddNewPaymentCardHolder(binding)
      }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      if (position == cardsList.size) {
        (holder as AddNewPaymentCardHolder).bind()
      } else {
        (holder as PaymentCardsHolder).bind(cardsList[position])
      }
    }

    inner class AddNewPaymentCardHolder(val binding: ItemPaymentCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
      fun bind() {
        binding.cardLayout.setBackgroundResource(R.drawable.background_payment_card_add_new_card)
        binding.cardTypeImageView.setImageResource(R.drawable.ic_payment_card_generic)
        binding.selectionCheckMarkImageView.visibility = View.GONE
        binding.lastDigitsTextView.text = context.getString(R.string.add_new_card)
        binding.cardLayout.setOnClickListener {
          onAddNewCardListener.invoke()
        }
      }
    }

    inner class PaymentCardsHolder(val binding: ItemPaymentCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
      fun bind(card: CustomerSavedCard) {
        // Binding-time selection happens at most once per adapter.
        if (isInitialized.not()) {
          // With no token and preselection on, the first saved card that gets bound becomes the
          // selection.
          if (selectedCard == null && previouslySelectedCardToken == null && enablePreSelection) {
            selectedCard = card
            selectedCard!!.isSelected = true
            onCardSelectedListener.invoke(card)
            isInitialized = true
          } else {
            // Otherwise the card whose token matches is selected when it is bound, whether or not
            // enablePreSelection is set; if no card matches, isInitialized stays false and this
            // check repeats on every bind.
            if (previouslySelectedCardToken != null && card.cardToken == previouslySelectedCardToken) {
              selectedCard = card
              selectedCard!!.isSelected = true
              onCardSelectedListener.invoke(card)
              isInitialized = true
            }
          }
        }
        // The background and check mark follow the card's own flag, so a redraw after
        // notifyDataSetChanged shows any change made elsewhere.
        if (card.isSelected) {
          binding.cardLayout.setBackgroundResource(R.drawable.background_payment_card_selected)
        } else {
          binding.cardLayout.setBackgroundResource(R.drawable.background_payment_card_un_selected)
        }
        when (card.brand) {
          CreditCardType.MASTER_CARD -> binding.cardTypeImageView.setImageResource(R.drawable.ic_payment_card_master)
          CreditCardType.VISA -> binding.cardTypeImageView.setImageResource(R.drawable.ic_payment_card_visa)
          CreditCardType.GENERIC -> binding.cardTypeImageView.setImageResource(R.drawable.ic_payment_card_generic)
        }
        binding.selectionCheckMarkImageView.visibility = if (card.isSelected) View.VISIBLE else View.GONE
        binding.lastDigitsTextView.text = String.format(context.getString(R.string.ending_in_x),
        card.lastFourDigits)
        binding.cardLayout.setOnClickListener {
          // Tapping the card that is already selected does nothing, so a tap never clears the
          // selection.
          if (selectedCard?.cardToken != card.cardToken) {
            selectedCard?.isSelected = false
            selectedCard = card
            selectedCard?.isSelected = true
            // The old and new cards can be at any positions, so the whole list is redrawn before
            // the listener is told.
            notifyDataSetChanged()
            onCardSelectedListener.invoke(card)
          }
        }
      }
    }
  }
}

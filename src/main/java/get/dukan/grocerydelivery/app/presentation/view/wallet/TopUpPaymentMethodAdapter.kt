/*
 * Shows the payment methods for a top-up as a list of tappable rows and keeps at most one of them
 * chosen. Each choice is reported through onSelect and each un-choice through onClearSelection.
 * Selection state lives in the adapter (selectedMethod and selectable) and in each item's
 * isSelected flag, and binding a row both reads and changes that state. While no row has been
 * tapped and allowSelection is true, binding picks the first active method it meets; a tap turns
 * that off and rebinds every row.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemPaymentMethodBinding
import get.dukan.grocerydelivery.app.domain.model.wallet.PaymentMethods

internal class TopUpPaymentMethodAdapter(private val context: android.content.Context, private val paymentMethods: List<PaymentMethods>, private val allowSelection: Boolean, private val onSelect: (PaymentMethods) -> Unit, private val onClearSelection: () -> Unit) : RecyclerView.Adapter<TopUpPaymentMethodAdapter.PaymentMethodHolder>() {
  private var selectedMethod: PaymentMethods? = null

  private var selectable = true

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodHolder = PaymentMethodHolder(ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent))

  public override fun onBindViewHolder(holder: PaymentMethodHolder, position: Int) {
    val currentItem: PaymentMethods = paymentMethods.get(position)
    // Example: items [cash inactive, wallet active, mada active] are bound in order. Cash is
    // skipped, wallet becomes selected and onSelect fires, and mada is skipped because wallet's
    // isSelected is now true.
    if (selectedMethod?.isSelected != true && currentItem.isActive() && allowSelection && selectable) {
      selectedMethod = currentItem
      currentItem.isSelected = true
      onSelect.invoke(currentItem)
    }
 else if (selectedMethod?.id == currentItem.id && !currentItem.isActive()) {
      selectedMethod = null
    }
    holder.binding.title.setText(currentItem.title)
    // Icons are chosen by the method's name, and any name not listed falls back to the generic
    // amount icon.
    val icon =
    when (currentItem.name) {
      "cash" -> ContextCompat.getDrawable(context, R.drawable.ic_cash)
      "wallet" -> ContextCompat.getDrawable(context, R.drawable.ic_wallet)
      "mada" -> ContextCompat.getDrawable(context, R.drawable.ic_mada)
      "knet" -> ContextCompat.getDrawable(context, R.drawable.ic_knet)
      "uae_cc", "credit_card" -> ContextCompat.getDrawable(context, R.drawable.ic_credit_cards)
      else -> ContextCompat.getDrawable(context, R.drawable.ic_amount)
    }
    holder.binding.icon.setImageDrawable(icon)
    if (selectedMethod != null && currentItem.id == selectedMethod?.id) {
      holder.binding.background.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_delivery_options_selected))
      holder.binding.background.setAlpha(1.0F)
    }
 else if (currentItem.isActive()) {
      holder.binding.background.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_delivery_options_not_selected))
      holder.binding.background.setAlpha(1.0F)
    }
 else {
      holder.binding.background.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_delivery_options_not_selected))
      holder.binding.background.setAlpha(0.5F)
    }
    holder.binding.background.setEnabled(currentItem.isActive())
    holder.itemView.setOnClickListener {
      // A manual choice stops the automatic selection of the first active method
      selectable = false
      // Tapping the chosen row clears the choice. Tapping any other row moves the choice, and the
      // old item's flag is unset first so only one item stays flagged.
      if (selectedMethod?.id == currentItem.id) {
        selectedMethod?.isSelected = false
        selectedMethod = null
        onClearSelection.invoke()
      } else {
        selectedMethod?.isSelected = false
        selectedMethod = currentItem
        currentItem.isSelected = true
        onSelect.invoke(currentItem)
      }
      // Rebinds every row so each background and alpha matches the new choice.
      notifyDataSetChanged()
    }
  }

  public override fun getItemCount(): Int = paymentMethods.size

  inner class PaymentMethodHolder(binding: ItemPaymentMethodBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    internal final val binding: ItemPaymentMethodBinding

    init {
      this.binding = binding
    }
  }
}

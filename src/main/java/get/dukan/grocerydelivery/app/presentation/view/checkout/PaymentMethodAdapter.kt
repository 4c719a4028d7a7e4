/*
 * Shows checkout payment methods in a RecyclerView and tracks one selected method. Binding a row
 * both draws it and can change the selection. With auto-selection on, the first active row bound
 * becomes selected and is reported through onMethodSelected. A selected method that is now
 * inactive is dropped. A tap selects its row, reports it and redraws all rows, and for uae_cc it
 * also calls onReady.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemPaymentMethodBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentMethod

class PaymentMethodAdapter(
    val context: Context,
    val methods: MutableList<CheckoutPaymentMethod>,
    val allowSelection: Boolean,
    val onMethodSelected: (CheckoutPaymentMethod) -> Unit,
    val onReady: () -> Unit
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodHolder>() {

    /**
     * Matched against rows by id, so it still applies after setData replaces the objects. Its
     * isSelected flag decides whether binding may auto-select another row.
     */
    var selectedMethod: CheckoutPaymentMethod? = null
    var autoSelect = true

    fun setData(paymentMethods: List<CheckoutPaymentMethod>) {
        // Mutates the list given to the constructor in place, so the caller's list changes too.
        // selectedMethod is not reset.
        methods.clear()
        methods.addAll(paymentMethods)
        notifyDataSetChanged()
    }

    // While the card gateway is not active no method is selected by itself.
    fun changeFailure(paymentActive: Boolean) {
        // A false value only stops new auto-selection. A method already chosen stays selected and
        // highlighted.
        autoSelect = paymentActive
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = methods.size

    override fun onBindViewHolder(holder: PaymentMethodHolder, position: Int) {
        with(methods[position]) {
            val binding = holder.binding

            //Auto select to the first option
            if ((selectedMethod == null || !selectedMethod!!.isSelected) && isActive && allowSelection && autoSelect) {
                // For example, take cash (inactive), wallet and card with nothing selected. Cash
                // is skipped, wallet is selected and reported, and card is skipped because
                // wallet's isSelected is now true.
                selectedMethod = this
                selectedMethod!!.isSelected = true
                onMethodSelected.invoke(selectedMethod!!)
            } else if (selectedMethod != null && selectedMethod!!.id == id && !isActive) {
                // Reached only for inactive rows, because the branch above needs isActive. As a
                // result an inactive method is never drawn as selected.
                selectedMethod = null
            }

            binding.paymentMethodNameTextView.text = title

            // The icon is picked by the method's name key. credit_card and uae_cc share one icon,
            // and any other name gets the generic amount icon.
            binding.paymentMethodIconImageView.setImageDrawable(
                when (name) {
                    "cash"
                    -> ContextCompat.getDrawable(context, R.drawable.ic_cash)

                    "wallet"
                    -> ContextCompat.getDrawable(context, R.drawable.ic_wallet)

                    "credit_card",
                    "uae_cc"
                    -> ContextCompat.getDrawable(context, R.drawable.ic_credit_cards)

                    "knet"
                    -> ContextCompat.getDrawable(context, R.drawable.ic_knet)

                    "mada"
                    -> ContextCompat.getDrawable(context, R.drawable.ic_mada)

                    else -> ContextCompat.getDrawable(context, R.drawable.ic_amount)
                }
            )

            binding.containerLayout.let {
                // The selected check comes before isActive, so the chosen row is highlighted.
                // Inactive rows are dimmed to half opacity and disabled.
                if (selectedMethod != null && id == selectedMethod!!.id) {
                    it.background = ContextCompat.getDrawable(context, R.drawable.bg_container_selected)
                    it.alpha = 1f
                } else if (isActive) {
                    it.background = ContextCompat.getDrawable(context, R.drawable.bg_container_not_selected)
                    it.alpha = 1f
                } else {
                    it.background = ContextCompat.getDrawable(context, R.drawable.bg_container_not_selected)
                    it.alpha = 0.5f
                }
                it.isEnabled = isActive
            }

            binding.root.setOnClickListener {
                selectedMethod = this
                this.isSelected = true
                onMethodSelected.invoke(selectedMethod!!)
                // Rebinds every row so the highlight moves to the tapped id. onReady runs after
                // this, and only for uae_cc.
                notifyDataSetChanged()
                if (this.name == "uae_cc") onReady.invoke()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
        val binding = ItemPaymentMethodBinding.bind(view)
        return PaymentMethodHolder(binding)
    }

    inner class PaymentMethodHolder(val binding: ItemPaymentMethodBinding)
        : RecyclerView.ViewHolder(binding.root)
}

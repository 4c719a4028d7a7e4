/*
 * Lists refund options as rows, each with a header, a body and a radio icon. Binding a row whose
 * option is marked selected records that option in selectedOption. Clicks are dispatched through
 * DispatchingThunk in mode 3 with the option and this adapter. When exactly one option exists, its
 * radio icon is hidden and its refundType is passed to onRefundTypeSelected during binding, so no
 * click is needed.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpRefundPaymentMethodBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.RefundOption
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener

class OrderHelpRefundPaymentMethodsAdapter(
    val onRefundTypeSelected: OrderHelpRefundMethodsCallback,
    val options: List<RefundOption>,
) : RecyclerView.Adapter<OrderHelpRefundPaymentMethodsAdapter.OrderHelpRefundPaymentMethodsHolder>() {

    /**
     * This is only assigned while a selected option is being bound. This class never clears it, so
     * it keeps the last selected option that was bound.
     */
    var selectedOption: RefundOption? = null

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OrderHelpRefundPaymentMethodsHolder, position: Int) {
        holder.holder(options[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpRefundPaymentMethodsHolder {
        // The view is inflated without attaching it to parent because RecyclerView attaches item
        // views itself.
        return OrderHelpRefundPaymentMethodsHolder(
            ItemOrderHelpRefundPaymentMethodBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_help_refund_payment_method, parent, false)
            )
        )
    }

    private fun OrderHelpRefundPaymentMethodsHolder.holder(option: RefundOption) {
        with(binding) {
            amountView.text = option.body
            titleView.text = option.header
            // A single option needs no radio button and is reported as chosen right away
            if (options.size == 1) {
                iconView.visibility = View.GONE
                // This runs on every bind of that row, so scrolling or rebinding reports the same
                // refundType again.
                onRefundTypeSelected.invoke(option.refundType)
            }

            if (option.isSelected) {
                selectedOption = option
                // Both branches set the icon because a recycled holder would otherwise keep the
                // previous row's image.
                iconView.setImageResource(R.drawable.ic_radio_selected)
            } else {
                iconView.setImageResource(R.drawable.ic_radio_unselected)
            }

            // Picking the method already chosen does nothing (DispatchingThunk mode 3).
            setOnSafeClickListener(DispatchingThunk(3, option, this@OrderHelpRefundPaymentMethodsAdapter) as () -> Unit, root)
        }
    }

    inner class OrderHelpRefundPaymentMethodsHolder(
        val binding: ItemOrderHelpRefundPaymentMethodBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows refund payment methods as a single-choice list with radio icons. The caller fills
 * paymentMethods and reads selectedPaymentMethod. The choice is kept in two places, that field and
 * each item's isSelected flag. Binding a row works out the current choice. Tapping a row flags
 * only that item and rebinds every row.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpRefundMethods

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpRefundPaymentMethodBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentMethod

class OrderHelpRefundPaymentMethodsAdapter :
    RecyclerView.Adapter<OrderHelpRefundPaymentMethodsAdapter.OrderHelpRefundPaymentMethodsHolder>() {

    /**
     * Null until the first row binds; after that it holds the chosen method, set either while
     * binding or by a tap.
     */
    var selectedPaymentMethod: CheckoutPaymentMethod? = null

    /**
     * The only notifyDataSetChanged call is in the row tap handler, so a caller that changes this
     * list must notify the adapter itself.
     */
    val paymentMethods = ArrayList<CheckoutPaymentMethod>()

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun onBindViewHolder(holder: OrderHelpRefundPaymentMethodsHolder, position: Int) {
        val paymentMethod = paymentMethods[position]

        holder.binding.apply {
            paymentMethodNameTextView.text = paymentMethod.title
            paymentMethodDescriptionTextView.text = paymentMethod.additionalInfo

            // The first bound method becomes the selection while nothing is selected yet.
            // A method with isSelected set always takes precedence over this default.
            paymentMethods.firstOrNull { it.isSelected }?.let { selectedPaymentMethod = it }
            // For example, with methods A and B and neither flagged, binding A first makes A the
            // choice, so B then draws unselected; if B is flagged, B wins on every bind.
            if (selectedPaymentMethod == null) {
                selectedPaymentMethod = paymentMethod
            }
            // Compares with CheckoutPaymentMethod's equals, so only one row draws the selected
            // icon as long as no two items are equal.
            if (paymentMethod == selectedPaymentMethod) {
                radioImageView.setImageResource(
                    R.drawable.ic_radio_selected
                )
            } else {
                radioImageView.setImageResource(
                    R.drawable.ic_radio_unselected
                )
            }
            root.setOnClickListener {
                // Clears every other flag so that the firstOrNull lookup during the rebind finds
                // the tapped item, not an older flagged one.
                paymentMethods.forEach { it.isSelected = it == paymentMethod }
                selectedPaymentMethod = paymentMethod
                // Rebinds all rows because the position of the previously selected row is not
                // tracked.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderHelpRefundPaymentMethodsAdapter.OrderHelpRefundPaymentMethodsHolder {
        // Inflates without attaching to parent, leaving RecyclerView to add the view when it
        // places the row.
        return OrderHelpRefundPaymentMethodsHolder(
            ItemOrderHelpRefundPaymentMethodBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_help_refund_payment_method, parent, false)
            )
        )
    }

    inner class OrderHelpRefundPaymentMethodsHolder(
        val binding: ItemOrderHelpRefundPaymentMethodBinding
    ) : RecyclerView.ViewHolder(binding.root)

}

/*
 * Shows each ContactInfo as one row of the call-us list, with a flag icon, header, phone number
 * and optional body text. The holder is inner so each row's click listener can be given the
 * adapter itself along with the bound item.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpCallUsBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ContactInfo
import get.dukan.grocerydelivery.app.presentation.util.getIconRes
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.OrderHelpItemClickListener

/**
 * Items are only read by index here and never changed; callback is not used inside the adapter and
 * is public so code holding the adapter can reach it.
 */
class OrderHelpCallUsAdapter(private val items: List<ContactInfo>, val callback: OrderHelpCallUsCallback) :
    RecyclerView.Adapter<OrderHelpCallUsAdapter.OrderHelpCallUsHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpCallUsHolder {
        return OrderHelpCallUsHolder(
            ItemOrderHelpCallUsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: OrderHelpCallUsHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class OrderHelpCallUsHolder(private val binding: ItemOrderHelpCallUsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactInfo) {
            with(binding) {
                countryFlagImageView.setImageResource(item.icon.getIconRes())
                countryNameTextView.text = item.header
                phoneNumberTextView.text = item.contactNumber
                businessHoursTextView.apply {
                    // A null or blank body sets the view to GONE, so the row takes no space for
                    // it; the text is still assigned either way.
                    visibility = if (item.body.isNullOrBlank()) View.GONE else View.VISIBLE
                    text = item.body
                }
                // A new listener is set on every bind, so a recycled row never keeps the item it
                // showed before.
                root.setOnClickListener(OrderHelpItemClickListener(1, this@OrderHelpCallUsAdapter, item))
            }
        }
    }
}

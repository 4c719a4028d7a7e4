/*
 * Renders a fixed list of info items as cards, each with a header, a body and a typed button.
 * Tapping a button passes that item's button model to the handler given at construction, and the
 * holder only keeps the binding.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpDeliveryChangeBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.MultiInfoItem

class OrderHelpMultiInfoAdapter(
    private val items: List<MultiInfoItem>,
    val callback: OrderHelpMultiInfoActionHandler
) : RecyclerView.Adapter<OrderHelpMultiInfoAdapter.OrderHelpMultiInfoHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpMultiInfoHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemOrderHelpDeliveryChangeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderHelpMultiInfoHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderHelpMultiInfoHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            titleView.text = item.header
            descriptionView.text = item.body
            buttonView.apply {
                text = item.button.buttonText
                setButtonType(item.button.buttonType)
                // The listener captures this position's item, so each bind of a recycled holder
                // replaces the listener with the new item's button.
                setOnClickListener { callback(item.button) }
            }
        }
    }

    class OrderHelpMultiInfoHolder(val binding: ItemOrderHelpDeliveryChangeBinding) :
        RecyclerView.ViewHolder(binding.root)
}

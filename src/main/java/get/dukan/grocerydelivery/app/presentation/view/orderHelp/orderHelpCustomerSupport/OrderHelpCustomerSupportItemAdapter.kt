/*
 * Shows the support options as rows, each displaying the option's header. A tap on a row passes
 * that row's option to the listener supplied by the fragment. The list is fixed at construction,
 * and the item count is always its size.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpUseCaseBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportOptionInfo

class OrderHelpCustomerSupportItemAdapter(
  private val items: List<CustomerSupportOptionInfo>,
  val listener: (CustomerSupportOptionInfo) -> Unit
) : RecyclerView.Adapter<OrderHelpCustomerSupportItemAdapter.OrderHelpCustomerSupportItemViewHolder>() {

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: OrderHelpCustomerSupportItemViewHolder, position: Int) {
    val data = items[position]
    holder.binding.apply {
      titleView.text = data.header
      // The click listener is set again on every bind, so a recycled row reports the option
      // currently bound to it, not an earlier one.
      root.setOnClickListener {
        listener(data)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpCustomerSupportItemViewHolder {
    val binding = ItemOrderHelpUseCaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return OrderHelpCustomerSupportItemViewHolder(binding)
  }


  inner class OrderHelpCustomerSupportItemViewHolder(val binding: ItemOrderHelpUseCaseBinding) :
    RecyclerView.ViewHolder(binding.root)
}

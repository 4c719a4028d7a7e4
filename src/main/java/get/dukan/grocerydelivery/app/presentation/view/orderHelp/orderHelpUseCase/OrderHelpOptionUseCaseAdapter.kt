/*
 * Displays each OrderHelpOption's name as a row. A click on a row is handled by an
 * OrderHelpItemClickListener in mode 5, which receives this adapter and the row's option.
 * onOptionSelected is the OrderHelpFragmentCallback the hosting fragment passes in.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpUseCaseBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpOption
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.OrderHelpItemClickListener

class OrderHelpOptionUseCaseAdapter(
    val options: List<OrderHelpOption>,
    val onOptionSelected: OrderHelpFragmentCallback
) : RecyclerView.Adapter<OrderHelpOptionUseCaseAdapter.OrderHelpOptionUseCaseHolder>() {

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OrderHelpOptionUseCaseHolder, position: Int) {
        holder.holder(options[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpOptionUseCaseHolder {
        return OrderHelpOptionUseCaseHolder(
            ItemOrderHelpUseCaseBinding.inflate(LayoutInflater.from(parent.context), parent),
        )
    }

    private fun OrderHelpOptionUseCaseHolder.holder(option: OrderHelpOption) =
        with(binding) {
            with(option) {
                titleView.text = name
                // Inside with(option), this refers to the option, so the adapter has to be named
                // explicitly. Each bind sets a fresh listener, replacing the one left from the
                // row's previous option.
                root.setOnClickListener(OrderHelpItemClickListener(5, this@OrderHelpOptionUseCaseAdapter, this))
            }
        }

    inner class OrderHelpOptionUseCaseHolder(
        val binding: ItemOrderHelpUseCaseBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}

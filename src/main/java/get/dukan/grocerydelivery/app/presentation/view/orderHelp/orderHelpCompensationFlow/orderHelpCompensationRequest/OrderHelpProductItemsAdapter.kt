/*
 * Shows one row per product with a checkbox and a nested list of its variants, and keeps all
 * selection state on the product, variant and option model objects, which it changes in place.
 * Tapping a row flips the whole product: every variant and option is set to the new state, the
 * checkbox is redrawn, the nested variants adapter is rebuilt and onItemSelectionChanged is
 * called. The callback objects given to the nested adapter hold the product and this holder, so
 * they can set the product flag and its checkbox from inside the nested list.
 * collectSelectedOptions reads those same changed models, so it sees every change made through
 * these paths.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpProductBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductVariant

/**
 * items is the same list the holders change in place; onItemSelectionChanged runs after each
 * whole-product toggle and is also wrapped for the nested adapters.
 */
class OrderHelpProductItemsAdapter(
    val items: List<OrderHelpProduct>,
    val onItemSelectionChanged: () -> Unit
) : RecyclerView.Adapter<OrderHelpProductItemsAdapter.OrderHelpProductItemsHolder>() {

    // Pairs every variant that is selected or has a selected option with the ids of its selected options
    fun collectSelectedOptions(): ArrayList<Pair<Int, List<Int>>> {
        // The result follows the order of products, then variants within each product.
        val selectedOptions = arrayListOf<Pair<Int, List<Int>>>()
        items.forEach { item ->
            item.variants.forEach { variant ->
                if (variant.isSelected || variant.options.any { it.isSelected }) {
                    // A variant that is selected but has no selected options still gets an entry
                    // with an empty list, e.g. variant with orderProductId 7 and no options ticked
                    // gives 7 to an empty list.
                    val optionIds = variant.options.filter { it.isSelected }.map { it.id }
                    selectedOptions.add(variant.orderProductId to optionIds)
                }
            }
        }
        return selectedOptions
    }

    /**
     * The holder is inner so it can call the outer onItemSelectionChanged and pass the outer
     * adapter to the notifier objects.
     */
    inner class OrderHelpProductItemsHolder(val binding: ItemOrderHelpProductBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindVariants(product: OrderHelpProduct, variants: List<OrderHelpProductVariant>) {
            // A new variants adapter is built on every bind; its third and fourth callbacks set
            // the product flag to true and to false, each with the matching checkbox image.
            binding.variantsRecyclerView.adapter =
                OrderHelpProductVariantsAdapter(
                    variants,
                    { onItemSelectionChanged() },
                    SelectAllVariantsSelectedImage(
                        product
                        , this@OrderHelpProductItemsHolder
                    ),
                    UnselectAllVariantsUnselectedImage(
                        product
                        , this@OrderHelpProductItemsHolder
                    )

                )
        }

        /**
         * The models are changed before the nested adapter is rebuilt, so the new variant rows
         * bind from the updated flags.
         */
        fun selectAllVariants(product: OrderHelpProduct) {
            product.isSelected = true
            binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
            product.variants.forEach { variant ->
                variant.isSelected = true
                variant.options.forEach { it.isSelected = true }
            }
            // The nested adapter is replaced rather than notified, which redraws every variant row
            // from the models just changed.
            binding.variantsRecyclerView.adapter =
                OrderHelpProductVariantsAdapter(
                    product.variants,
                    SelectAllVariantsNotifier(this@OrderHelpProductItemsAdapter),
                    SelectAllVariantsSelectedImage(product, this@OrderHelpProductItemsHolder),
                    SelectAllVariantsUnselectedImage(product, this@OrderHelpProductItemsHolder)
                )
            // This runs last, so a listener that calls collectSelectedOptions sees the finished
            // state.
            onItemSelectionChanged()
        }

        fun unSelectAllVariants(product: OrderHelpProduct) {
            product.isSelected = false
            binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
            product.variants.forEach { variant ->
                variant.isSelected = false
                variant.options.forEach { it.isSelected = false }
            }
            binding.variantsRecyclerView.adapter =
                OrderHelpProductVariantsAdapter(
                    product.variants,
                    UnselectAllVariantsNotifier(this@OrderHelpProductItemsAdapter),
                    UnselectAllVariantsSelectedImage(product, this@OrderHelpProductItemsHolder),
                    UnselectAllVariantsUnselectedImage(product, this@OrderHelpProductItemsHolder)
                )
            onItemSelectionChanged()
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OrderHelpProductItemsHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {
            productNameTextView.text = item.name

            // Both branches bind the variants the same way; only the checkbox image differs.
            if (item.isSelected) {
                checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
                holder.bindVariants(item, item.variants)

            } else {
                checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
                holder.bindVariants(item, item.variants)
            }


                rootLayout.setOnClickListener {
                    // item.isSelected is read when the row is tapped, not when it is bound, so a
                    // flag changed by a nested callback decides which way the toggle goes.
                    if (item.isSelected) {
                        holder.unSelectAllVariants(item)
                    } else {
                        holder.selectAllVariants(item)
                    }
                }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderHelpProductItemsHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding: ItemOrderHelpProductBinding = ItemOrderHelpProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderHelpProductItemsHolder(binding)
    }
}

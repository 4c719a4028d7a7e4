/*
 * Shows the order's products as rows with a three-state checkbox and an expandable nested list of
 * options, and tracks what the user picked. Each bind gives the row a new options adapter whose
 * four callbacks write back into the product's option flags, selection state and expanded flag,
 * then ask this adapter to redraw. The product and option objects in items are the shared state:
 * both adapters change them in place, and onSelectionChanged tells the screen after every state
 * recompute.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpProductBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductSelectionState

class CustomerSupportProductSelectionItemsAdapter(
  val items: List<OrderHelpProduct>,
  val onSelectionChanged: () -> Unit,
) :
  RecyclerView.Adapter<CustomerSupportProductSelectionItemsAdapter.OrderHelpProductItemsHolder>() {

  inner class OrderHelpProductItemsHolder(val binding: ItemOrderHelpProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindOptions(orderHelpProduct: OrderHelpProduct, options: List<OrderHelpProductOption>) {
      // Callbacks in order: first option checked, another option checked, first option unchecked,
      // any option unchecked. Checking the first option redraws the whole list; checking another
      // also expands this row.
      binding.optionsRecyclerView.adapter = CustomerSupportProductSelectionOptionsAdapter(
        options = options,
        { updateSelectionState(orderHelpProduct); notifyDataSetChanged() },
        {
          updateSelectionState(orderHelpProduct)
          orderHelpProduct.isViewSelected = true
          notifyItemChanged(bindingAdapterPosition)
        },
        {
          // Unchecking the first option clears every option of the product; the fourth callback
          // then runs as well, finds none checked, collapses the row and marks the product
          // UNSELECTED.
          orderHelpProduct.options.forEach { option -> option.isSelected = false }
          notifyItemChanged(bindingAdapterPosition)
        },
        {
          // The row stays open only while some option is still checked. Example: options A, B, C
          // with B and C checked; unchecking C leaves B, so the row stays open and becomes
          // PARTIALLY_SELECTED.
          orderHelpProduct.isViewSelected = orderHelpProduct.options.any { option -> option.isSelected }
          updateSelectionState(orderHelpProduct)
          notifyItemChanged(bindingAdapterPosition)
        }
      )
    }
  }

  /**
   * flatMap adds at least one pair for each product that passes the filter, so this is true
   * exactly when some product is SELECTED or PARTIALLY_SELECTED.
   */
  fun hasSelectedItems(): Boolean {
    return items
      .filter {
        it.selectionState == OrderHelpProductSelectionState.SELECTED ||
        it.selectionState == OrderHelpProductSelectionState.PARTIALLY_SELECTED
      }
      .flatMap { orderHelpProduct: OrderHelpProduct ->
        val orderHelpOptions = mutableListOf<Pair<String, List<String>?>>()
        orderHelpOptions.add(Pair(orderHelpProduct.orderProductId, null))
        orderHelpProduct.options.filter { orderHelpOption -> orderHelpOption.isSelected }.forEach { selectedOption ->
          orderHelpOptions.add(Pair(orderHelpProduct.orderProductId, mutableListOf(selectedOption.id)))
        }
          orderHelpOptions
      }
      .isNotEmpty()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpProductItemsHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_help_product, parent, false)
    // The generated binding looks up every view of the row and names a missing one.
    return OrderHelpProductItemsHolder(ItemOrderHelpProductBinding.bind(view))
  }

  /**
   * A product with options is selected when all of them are, partly when some are; one without
   * options follows the tap. The screen then updates its continue button.
   */
  private fun updateSelectionState(product: OrderHelpProduct, selected: Boolean = false) {
    val count = product.options.count { it.isSelected }
    // Example: 2 of 3 options checked gives PARTIALLY_SELECTED, 3 of 3 SELECTED, 0 of 3
    // UNSELECTED. selected matters only for a product without options; the option callbacks leave
    // it false.
    product.selectionState = when {
      !product.hasOptions() -> if (selected) OrderHelpProductSelectionState.SELECTED else OrderHelpProductSelectionState.UNSELECTED
      count == product.options.size -> OrderHelpProductSelectionState.SELECTED
      count > 0 -> OrderHelpProductSelectionState.PARTIALLY_SELECTED
      else -> OrderHelpProductSelectionState.UNSELECTED
    }
    onSelectionChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: OrderHelpProductItemsHolder, position: Int) {
    val orderHelpProduct = items[position]
    holder.binding.apply {
      productNameTextView.text = orderHelpProduct.name
      // Every branch rebinds the options with a fresh adapter; only the checkbox drawable differs.
      when (orderHelpProduct.selectionState) {
        OrderHelpProductSelectionState.SELECTED -> {
          checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
          holder.bindOptions(orderHelpProduct, orderHelpProduct.options)
        }
        OrderHelpProductSelectionState.PARTIALLY_SELECTED-> {
          checkboxImageView.setImageResource(R.drawable.ic_check_box_partial_selected)
          holder.bindOptions(orderHelpProduct, orderHelpProduct.options)
        }
        else -> {
          checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
          holder.bindOptions(orderHelpProduct, orderHelpProduct.options)
        }
      }

      // Expansion lives on the product, not the holder, so it survives recycling and rebinding.
      if (orderHelpProduct.isViewSelected) {
        productOptionsExpandableView.visibility = View.VISIBLE
        expandCollapseArrowImageView.isSelected = true
        expandCollapseArrowImageView.imageTintList = ColorStateList.valueOf(root.context.getColor(R.color.colorPrimary))
        rootLayout.setBackgroundColor(root.context.getColor(R.color.surface_20))
      } else {
        productOptionsExpandableView.visibility = View.GONE
        expandCollapseArrowImageView.isSelected = false
        expandCollapseArrowImageView.imageTintList = ColorStateList.valueOf(root.context.getColor(R.color.surface_90))
        rootLayout.setBackgroundColor(root.context.getColor(R.color.white))
      }

      if (orderHelpProduct.options.isEmpty()) {
        expandCollapseArrowImageView.visibility = View.GONE
      } else {
        expandCollapseArrowImageView.visibility = View.VISIBLE
      }

      expandCollapseArrowImageView.setOnClickListener {
        orderHelpProduct.isViewSelected = !orderHelpProduct.isViewSelected
        notifyItemChanged(holder.bindingAdapterPosition)
      }

      // Tapping the row checks all options unless the product is already SELECTED, in which case
      // it clears them. Example: 1 of 2 checked becomes 2 of 2 and SELECTED; tapping again gives 0
      // of 2 and UNSELECTED.
      contentLayout.setOnClickListener {
        val selectAll = orderHelpProduct.selectionState != OrderHelpProductSelectionState.SELECTED
        orderHelpProduct.options.forEach { option -> option.isSelected = selectAll }
        updateSelectionState(orderHelpProduct, selectAll)
        notifyItemChanged(holder.bindingAdapterPosition)
      }
    }
  }
}

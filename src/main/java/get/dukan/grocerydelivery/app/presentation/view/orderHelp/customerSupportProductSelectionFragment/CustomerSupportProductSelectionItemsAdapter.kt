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
import app.dispatch.TaskDispatcher
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpProductBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductSelectionState

class CustomerSupportProductSelectionItemsAdapter(
  private val items: List<OrderHelpProduct>,
  private val selectionListener: TaskDispatcher,
) :
  RecyclerView.Adapter<CustomerSupportProductSelectionItemsAdapter.OrderHelpProductItemsHolder>() {

  inner class OrderHelpProductItemsHolder(val binding: ItemOrderHelpProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindOptions(orderHelpProduct: OrderHelpProduct, options: List<OrderHelpProductOption>) {
      // A new options adapter is built on every bind. When the row's option is at index 0,
      // selecting it redraws the whole list and deselecting it clears all options. Selecting any
      // other option expands the row. Any deselect keeps the row expanded only while some option
      // is still selected.
      binding.optionsRecyclerView.adapter = CustomerSupportProductSelectionOptionsAdapter(
        options = options,
        { notifyDataSetChanged() },
        {
          orderHelpProduct.isViewSelected = true
          // Reads the position when the callback runs, so the row that gets redrawn follows any
          // moves since binding.
          notifyItemChanged(bindingAdapterPosition)
        },
        {
          // The fourth callback runs right after this one, so clearing every option also collapses
          // the row.
          orderHelpProduct.options.forEach { option -> option.isSelected = false }
          notifyItemChanged(bindingAdapterPosition)
        },
        {
          orderHelpProduct.isViewSelected = orderHelpProduct.options.any { option -> option.isSelected }
          notifyItemChanged(bindingAdapterPosition)
        }
      )
    }
  }

  /**
   * Every SELECTED or PARTIALLY_SELECTED product adds at least one pair, so this is true exactly
   * when such a product exists. For example, one partially selected product with two selected
   * options gives three pairs.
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
    // Looks up each required child view; stops at the first one missing from the layout.
    var missingId = R.id.checkboxImageView
    run {
      // Each failed lookup leaves the run block with missingId still set to that view's ID.
      val checkboxImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.checkboxImageView) ?: return@run
      missingId = R.id.content_layout
      val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_layout) ?: return@run
      missingId = R.id.expand_collapse_arrow_image_view
      val expandCollapseArrowImageView =
        ViewBindings.findChildViewById<ImageView>(view, R.id.expand_collapse_arrow_image_view) ?: return@run
      missingId = R.id.options_recycler_View
      val optionsRecyclerView =
        ViewBindings.findChildViewById<RecyclerView>(view, R.id.options_recycler_View) ?: return@run
      missingId = R.id.productNameTextView
      val productNameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.productNameTextView) ?: return@run
      missingId = R.id.product_options_expandable_view
      val productOptionsExpandableView =
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.product_options_expandable_view) ?: return@run
      missingId = R.id.root_layout
      val rootLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_layout) ?: return@run
      return OrderHelpProductItemsHolder(
        ItemOrderHelpProductBinding(
          view as LinearLayout,
          checkboxImageView,
          contentLayout,
          expandCollapseArrowImageView,
          optionsRecyclerView,
          productNameTextView,
          productOptionsExpandableView,
          rootLayout
        )
      )
    }
    // Reached only when a lookup returned null.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: OrderHelpProductItemsHolder, position: Int) {
    val orderHelpProduct = items[position]
    holder.binding.apply {
      productNameTextView.text = orderHelpProduct.name
      // All three states bind the options the same way; only the checkbox drawable differs.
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

      // isViewSelected controls whether the options panel is expanded and how the row is styled.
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

      // With no options there is nothing to expand, so the arrow is hidden.
      if (orderHelpProduct.options.isEmpty()) {
        expandCollapseArrowImageView.visibility = View.GONE
      } else {
        expandCollapseArrowImageView.visibility = View.VISIBLE
      }

      expandCollapseArrowImageView.setOnClickListener {
        orderHelpProduct.isViewSelected = !orderHelpProduct.isViewSelected
        notifyItemChanged(holder.bindingAdapterPosition)
      }

      contentLayout.setOnClickListener {
        // Selects every option unless the product is already SELECTED, in which case it clears
        // them all.
        val selectAll = orderHelpProduct.selectionState != OrderHelpProductSelectionState.SELECTED
        orderHelpProduct.options.forEach { option -> option.isSelected = selectAll }
        notifyItemChanged(holder.bindingAdapterPosition)
      }
    }
  }
}

/*
 * Lists one product's options, each with its own checkbox, and reports taps through four callbacks
 * chosen by the option's position and new state. A tap flips the option's isSelected flag in place
 * and redraws that row's checkbox directly. Checking the first option calls primaryAction,
 * checking another calls secondaryAction, unchecking the first calls tertiaryAction then
 * quaternaryAction, and unchecking another calls quaternaryAction alone.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpProductOptionBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption

/**
 * The actions take no arguments; the caller learns what changed only from which action fired.
 */
class CustomerSupportProductSelectionOptionsAdapter(
  private val options: List<OrderHelpProductOption>,
  private val primaryAction: () -> Unit,
  private val secondaryAction: () -> Unit,
  private val tertiaryAction: () -> Unit,
  private val quaternaryAction: () -> Unit,
) : RecyclerView.Adapter<CustomerSupportProductSelectionOptionsAdapter.OrderHelpProductOptionsHolder>() {

  inner class OrderHelpProductOptionsHolder(val binding: ItemOrderHelpProductOptionBinding) :
    RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpProductOptionsHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_help_product_option, parent, false)
    // Looks up each required child view; stops at the first one missing from the layout.
    var missingId = R.id.checkboxImageView
    /**
     * Inside run, return@run falls through to the throw with missingId naming the missing view;
     * the plain return hands the holder back from onCreateViewHolder.
     */
    run {
      val checkboxImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.checkboxImageView) ?: return@run
      missingId = R.id.option_name_text_view
      val optionNameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.option_name_text_view) ?: return@run
      missingId = R.id.rootLayout
      val rootLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rootLayout) ?: return@run
      return OrderHelpProductOptionsHolder(
        ItemOrderHelpProductOptionBinding(view as LinearLayout, checkboxImageView, optionNameTextView, rootLayout)
      )
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun getItemCount(): Int {
    return options.size
  }

  override fun onBindViewHolder(holder: OrderHelpProductOptionsHolder, position: Int) {
    val orderHelpProductOption = options[position]
    holder.binding.apply {
      optionNameTextView.text = orderHelpProductOption.name
      if (orderHelpProductOption.isSelected) {
        checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
      } else {
        checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
      }

      rootLayout.setOnClickListener {
        if (orderHelpProductOption.isSelected) {
          orderHelpProductOption.isSelected = false
          // The row is redrawn here without notifying this adapter; the callbacks decide whether
          // the parent list rebinds.
          holder.apply {
            binding.optionNameTextView.text = orderHelpProductOption.name
            binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
          }

          // The first option is found by equality; unchecking it runs tertiaryAction before
          // quaternaryAction, so in the items adapter all options are cleared before the expanded
          // flag is recomputed.
          if (options.indexOf(orderHelpProductOption) == 0) {
            tertiaryAction()
          }

          quaternaryAction()
        } else {
          orderHelpProductOption.isSelected = true
          holder.apply {
            binding.optionNameTextView.text = orderHelpProductOption.name
            binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
          }

          if (options.indexOf(orderHelpProductOption) == 0) {
            primaryAction()
          } else {
            secondaryAction()
          }
        }
      }
    }
  }
}

/*
 * Shows each product option group as a row with its name, instructions, an optional or required
 * label and a nested list of its options. Each time a row is bound, a new ProductOptionsAdapter is
 * created over that group's options. Its selection and quantity callbacks first call the listeners
 * passed in here, then redraw that nested list. Row views are looked up and bound by hand in
 * onCreateViewHolder, which throws if the layout lacks any view the binding needs. Apart from the
 * constructor values, the adapter keeps no state between binds.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemVariantOptionOptionGroupBinding
import get.dukan.grocerydelivery.app.domain.model.store.ProductOption
import get.dukan.grocerydelivery.app.domain.model.store.ProductOptionGroup

class ProductOptionGroupsAdapter(
    val optionGroups: List<ProductOptionGroup>,
    private val currencyCode: String,
    private val groupListener: (ProductOptionGroup, ProductOption) -> Unit,
    private val optionListener: (ProductOption, Boolean) -> Unit
) : RecyclerView.Adapter<ProductOptionGroupsAdapter.OptionGroupsHolder>() {

    override fun getItemCount(): Int {
        return optionGroups.size
    }

    override fun onBindViewHolder(holder: OptionGroupsHolder, position: Int) {
        val optionGroup = optionGroups[position]
        holder.binding.apply {
            optionGroupNameTextView.text = optionGroup.name
            optionGroupInstructionsTextView.text = optionGroup.instructions
            // Instructions are shown only when the group asks for its selection limit to be shown,
            // but their color is still set below in both branches.
            optionGroupInstructionsTextView.isVisible = optionGroup.isShowSelectionLimitation
            optionalTextView.isVisible = optionGroup.isOptional
            // Required groups show the required label and color the instructions with the danger
            // color. Other groups hide the label and use the grey text color.
            if (optionGroup.isRequired) {
                requiredTextView.isVisible = true
                optionGroupInstructionsTextView.setTextColor(ContextCompat.getColor(root.context, R.color.accent_danger_40))
            } else {
                // isInvisible keeps the label's space in the layout instead of removing it, as
                // isGone would.
                requiredTextView.isInvisible = true
                optionGroupInstructionsTextView.setTextColor(ContextCompat.getColor(root.context, R.color.cart_price_items_grey_text_color))
            }
            // A new nested adapter is built on every bind; it takes its single selection from the
            // options the model marks as selected.
            optionsRecyclerView.adapter =
                ProductOptionsAdapter(optionGroup,
                    optionGroup.options,
                    currencyCode,
                    { option ->
                        groupListener(optionGroup, option)
                        // Redraws every nested row after the parent listener runs. The nested
                        // adapter reads the same optionGroup.options list, so the redraw shows
                        // only changes made to that list or to its option objects.
                        holder.binding.optionsRecyclerView.adapter?.notifyDataSetChanged()
                    },
                    { option, increase ->
                        optionListener(option, increase)
                        // The same redraw follows a quantity change, so the plus/minus state and
                        // the quantity text are read again from the models.
                        holder.binding.optionsRecyclerView.adapter?.notifyDataSetChanged()
                    })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionGroupsHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_variant_option_option_group, parent, false)
        // missingId always holds the id being looked up, so if a lookup fails, the exception names
        // the first view not found. The checks run in a fixed order.
        var missingId = R.id.RequiredTextView
        val requiredText = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (requiredText != null) {
            missingId = R.id.optionGroupInstructionsTextView
            val instructionsText = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (instructionsText != null) {
                missingId = R.id.optionGroupNameTextView
                val nameText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (nameText != null) {
                    missingId = R.id.optionalRequiredContainer
                    if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                        missingId = R.id.optionalTextView
                        val optionalText = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (optionalText != null) {
                            missingId = R.id.optionsRecyclerView
                            val optionsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                            if (optionsRecyclerView != null) {
                                // The root view is cast to LinearLayout, so a layout with another
                                // root type throws ClassCastException here. The container found
                                // above is looked up again with findViewById to pass it to the
                                // binding.
                                return OptionGroupsHolder(
                                    ItemVariantOptionOptionGroupBinding(
                                        view as LinearLayout,
                                        requiredText,
                                        instructionsText,
                                        nameText,
                                        view.findViewById(R.id.optionalRequiredContainer),
                                        optionalText,
                                        optionsRecyclerView
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The inflated layout lacks one of the views the binding needs
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach its views without looking them up
     * again.
     */
    inner class OptionGroupsHolder(val binding: ItemVariantOptionOptionGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

}

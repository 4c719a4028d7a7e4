/*
 * Shows a list of product variants, each as a checkbox row above a nested list of its options, and
 * keeps each variant's isSelected flag in step with those options. Each bound row gets a new
 * OrderHelpProductOptionsAdapter whose callbacks update the variant, redraw its checkbox, and then
 * tell the owner whether every variant or no variant is now selected. Tapping a row flips the
 * variant, sets all of its options to the same state and rebuilds the nested adapter. The variant
 * and option objects are changed in place, so the selection state lives in the list passed in, not
 * in this adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpItems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpProductVariantBinding
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductVariant
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest.OrderHelpProductOptionsAdapter

/**
 * onSelectionChanged is passed through to every nested adapter and also called after a row tap.
 * onAllSelected and onNoneSelected are called only from the option callbacks.
 */
class OrderHelpProductVariantsAdapter(
    private val variants: List<OrderHelpProductVariant>,
    private val onSelectionChanged: () -> Unit,
    private val onAllSelected: () -> Unit,
    private val onNoneSelected: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class OrderHelpProductVariantsHolder(val binding: ItemOrderHelpProductVariantBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The lambda marked selected sets the variant's flag. The lambda marked unSelected keeps
         * the variant selected while any of its options still is. For example, with options A and
         * B selected, unselecting A leaves the variant selected because B still is; unselecting B
         * then clears the flag and shows the unchecked icon.
         */
        fun bindOptions(
            myVariant: OrderHelpProductVariant,
            orderHelpProductOptions: List<OrderHelpProductOption>
        ) {
            binding.optionsRecyclerView.adapter = OrderHelpProductOptionsAdapter(
                orderHelpProductOptions,
                { onSelectionChanged.invoke() },
                {
                    //selected
                    myVariant.isSelected = true

                    // Because of the else-if, at most one owner callback fires per change. When
                    // some but not all variants are selected, neither fires.
                    if (isAllSelected()) {
                        onAllSelected.invoke()
                    } else if (isNoneSelected()) {
                        onNoneSelected.invoke()
                    }
                    binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
                },
                {
                    //unSelected
                    myVariant.isSelected = orderHelpProductOptions.any { it.isSelected }

                    if (isAllSelected()) {
                        onAllSelected.invoke()
                    } else if (isNoneSelected()) {
                        onNoneSelected.invoke()
                    }
                    // The icon follows the recomputed flag, not the option that was just changed.
                    binding.checkboxImageView.setImageResource(if (myVariant.isSelected) R.drawable.ic_check_box_selected else R.drawable.ic_check_box_unselected)
                }
            )
        }

        /**
         * Every option is marked selected before the nested adapter is rebuilt, so the new adapter
         * starts from the checked state. The final onSelectionChanged call lets the owner learn of
         * this bulk change.
         */
        fun selectAllOptions(it: OrderHelpProductVariant) {
            // Inside forEach, it is each option and hides the variant parameter of the same name.
            it.options.forEach {
                it.isSelected = true
            }
            // These callbacks repeat the rules of bindOptions, but they read the options from the
            // variant itself.
            binding.optionsRecyclerView.adapter = OrderHelpProductOptionsAdapter(
                it.options,
                { onSelectionChanged.invoke() },
                {
                    //selected
                    it.isSelected = true

                    if (isAllSelected()) {
                        onAllSelected.invoke()
                    } else if (isNoneSelected()) {
                        onNoneSelected.invoke()
                    }
                    binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
                },
                {
                    //unSelected
                    it.isSelected = it.options.any { option -> option.isSelected }

                    if (isAllSelected()) {
                        onAllSelected.invoke()
                    } else if (isNoneSelected()) {
                        onNoneSelected.invoke()
                    }
                    binding.checkboxImageView.setImageResource(if (it.isSelected) R.drawable.ic_check_box_selected else R.drawable.ic_check_box_unselected)
                }
            )
            onSelectionChanged.invoke()
        }

        /**
         * This mirrors selectAllOptions but clears every option. The row tap has already set the
         * variant's own flag to false before this runs.
         */
        fun unSelectAllOptions(it: OrderHelpProductVariant) {
            it.options.forEach {
                it.isSelected = false
            }
            binding.optionsRecyclerView.adapter = OrderHelpProductOptionsAdapter(
                it.options,
                { onSelectionChanged.invoke() },
                {
                    //selected
                    it.isSelected = true

                    if (isAllSelected()) {
                        onAllSelected.invoke()
                    } else if (isNoneSelected()) {
                        onNoneSelected.invoke()
                    }
                    binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
                },
                {
                    //unSelected
                    it.isSelected = it.options.any { option -> option.isSelected }

                    if (isAllSelected()) {
                        onAllSelected.invoke()
                    } else if (isNoneSelected()) {
                        onNoneSelected.invoke()
                    }
                    binding.checkboxImageView.setImageResource(if (it.isSelected) R.drawable.ic_check_box_selected else R.drawable.ic_check_box_unselected)
                }
            )
            onSelectionChanged.invoke()
        }
    }


    /**
     * Binds the row's child views by hand instead of calling the binding class's inflate helper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_help_product_variant, parent, false)
        // Bind the item's child views; fail with the id of the first one that is missing.
        var missingId = R.id.checkboxImageView
        // Each successful lookup moves missingId on to the next view. On failure, the exception
        // therefore names the first view that is missing. For example, if optionsRecyclerView is
        // absent, the message names optionsRecyclerView.
        val checkboxImageView = view.findViewById<ImageView>(R.id.checkboxImageView)
        if (checkboxImageView != null) {
            missingId = R.id.optionsRecyclerView
            val optionsRecyclerView = view.findViewById<RecyclerView>(R.id.optionsRecyclerView)
            if (optionsRecyclerView != null) {
                missingId = R.id.rootLayout
                val rootLayout = view.findViewById<LinearLayout>(R.id.rootLayout)
                if (rootLayout != null) {
                    missingId = R.id.variantNameTextView
                    val variantNameTextView = view.findViewById<TextView>(R.id.variantNameTextView)
                    if (variantNameTextView != null) {
                        // The cast needs the inflated root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        val itemBinding = ItemOrderHelpProductVariantBinding(
                            view as LinearLayout,
                            checkboxImageView,
                            optionsRecyclerView,
                            rootLayout,
                            variantNameTextView
                        )
                        return OrderHelpProductVariantsHolder(itemBinding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int = variants.size


    /**
     * Both branches call bindOptions the same way; the flag only decides which checkbox icon is
     * shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as OrderHelpProductVariantsHolder
        val item = variants[position]
        itemHolder.binding.variantNameTextView.text = item.name

        if (item.isSelected) {
            itemHolder.binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
            itemHolder.bindOptions(item, item.options)
        } else {
            itemHolder.binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
            itemHolder.bindOptions(item, item.options)
        }

        // A row tap toggles the variant's flag and pushes the new flag down to all of its options.
        itemHolder.binding.rootLayout.setOnClickListener {
            // The listener is set again on every bind and captures this position's item, so a
            // recycled holder always acts on the variant it currently shows.
            item.isSelected = !item.isSelected
            if (item.isSelected) {
                itemHolder.binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
                itemHolder.selectAllOptions(item)
            } else {
                itemHolder.binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
                itemHolder.unSelectAllOptions(item)
            }
        }
    }

    /**
     * Counts the selected variants again on each call. With three variants of which two are
     * selected, this returns false and isNoneSelected also returns false. With an empty list, both
     * helpers return true because the count is 0.
     */
    private fun isAllSelected(): Boolean {
        val selected = variants.count { it.isSelected }
        return selected == variants.size
    }

    private fun isNoneSelected(): Boolean {
        val selected = variants.count { it.isSelected }
        return selected == 0
    }

}

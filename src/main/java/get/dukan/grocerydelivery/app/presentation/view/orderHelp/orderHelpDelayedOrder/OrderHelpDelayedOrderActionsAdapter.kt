/*
 * Shows a list of delayed-order options as rows, each with a title, a subtitle and an icon, and
 * sends a tapped option to the callback. The view holder binding is built by hand from the
 * inflated row layout, so a missing child view fails right away with an error naming it. The
 * options list is fixed at construction, and there is no method here to replace it.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderDelayedActionBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.DelayedOrderOption
import get.dukan.grocerydelivery.app.presentation.util.getIconRes
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener

class OrderHelpDelayedOrderActionsAdapter(
    val listener: OrderHelpDelayedOrderCallback,
    private val options: List<DelayedOrderOption>
) : RecyclerView.Adapter<OrderHelpDelayedOrderActionsAdapter.OrderHelpDelayedOrderActionsHolder>() {

    /**
     * The row count is the size of the list given at construction, with no header or footer rows.
     */
    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderHelpDelayedOrderActionsHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_delayed_action, parent, false)

        // Id of the first required child view that is missing from the layout
        var missingId = R.id.arrow_image_view
        // Views are checked in order: arrow, icon, subtitle, title. If the arrow exists but the
        // icon does not, for example, `missingId` stays `icon_image_view` and the exception below
        // names that view.
        val arrowImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_image_view)
        if (arrowImageView != null) {
            missingId = R.id.icon_image_view
            val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_image_view)
            if (iconImageView != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws. It is passed
                // twice because the binding takes the root both as its root view and as a named
                // layout field.
                val layout = view as ConstraintLayout
                missingId = R.id.sub_title_text_view
                val subTitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.sub_title_text_view)
                if (subTitleTextView != null) {
                    missingId = R.id.title_text_view
                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
                    if (titleTextView != null) {
                        return OrderHelpDelayedOrderActionsHolder(
                            ItemOrderDelayedActionBinding(
                                layout,
                                arrowImageView,
                                iconImageView,
                                subTitleTextView,
                                titleTextView,
                                layout
                            )
                        )
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The id is turned into its
        // resource name so the message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: OrderHelpDelayedOrderActionsHolder, position: Int) {

        // Positions come from RecyclerView and are within `0 until options.size`, because
        // `getItemCount` reports that size.
        val item = options[position]

        holder.binding.apply {
            titleTextView.text = item.header
            subTitleTextView.text = item.description
            // The icon value is mapped to a drawable resource by the `getIconRes` helper.
            iconImageView.setImageResource(item.icon.getIconRes())
            // The click listener is attached to the whole row root and sends the bound option to
            // the callback.
            setOnSafeClickListener({
                listener(item)
            }, root)
        }
    }

    class OrderHelpDelayedOrderActionsHolder(
        val binding: ItemOrderDelayedActionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

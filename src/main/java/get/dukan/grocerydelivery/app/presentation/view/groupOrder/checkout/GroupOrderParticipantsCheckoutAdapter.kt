/*
 * Turns a list of group-order participants into checkout rows that show each participant's name,
 * item count and total price. onCreateViewHolder inflates the row layout, looks up each child view
 * it needs and builds the binding by hand, throwing if any of them is missing. onBindViewHolder
 * then fills the row for the participant at that position. The currency code and the current
 * user's id are fixed when the adapter is built. The participants list is only read.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.dallevik.core.util.formatPrice

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemGroupOrderCheckoutMembersBinding
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipant

class GroupOrderParticipantsCheckoutAdapter(
    val context: Context,
    val currentUserId: Int?,
    val currencyCode: String,
    val participants: List<GroupOrderParticipant>,
) :
    RecyclerView.Adapter<GroupOrderParticipantsCheckoutAdapter.GroupOrderParticipantsCheckoutHolder>() {

    inner class GroupOrderParticipantsCheckoutHolder(val binding: ItemGroupOrderCheckoutMembersBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = participants.size

    override fun onBindViewHolder(holder: GroupOrderParticipantsCheckoutHolder, position: Int) {
        val item = participants[position]
        holder.binding.apply {
            // With a null currentUserId every row shows the plain nickname. Otherwise only the row
            // whose id matches gets the x_you format, with the nickname put into that string.
            if (currentUserId == null || item.id != currentUserId)
                nameTextView.text = item.nickname
            else
                nameTextView.text = String.format(context.getString(R.string.x_you), item.nickname)

            // A count of exactly 1 uses the one_item string. Any other count, 0 included, goes
            // through number_of_order_items, so 3 fills that format with "3".
            val numberOfItems = item.productsTotalQuantity
            numberOfItemsTextview.text =
                if (numberOfItems == 1) context.getString(R.string.one_item) else String.format(
                    context.getString(
                        R.string.number_of_order_items,
                    ), numberOfItems.toString()
                )
            // formatPrice builds the amount with the adapter's currency code, and the result is
            // then placed inside the braces_text format.
            totalPriceTextView.text = String.format(
                context.getString(R.string.braces_text), formatPrice(
                    currencyCode,
                    item.productsTotalPrice,
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GroupOrderParticipantsCheckoutHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group_order_checkout_members, parent, false)

        // Every child view of the item layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The avatar and quantityPriceContainer lookups only check that those views exist. Neither
        // is passed to the binding.
        ViewBindings.findChildViewById<ImageView>(view, R.id.avatarImageView)
            ?: missingView(R.id.avatarImageView)
        val nameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.nameTextView)
            ?: missingView(R.id.nameTextView)
        val numberOfItemsTextview = ViewBindings.findChildViewById<TextView>(view, R.id.numberOfItemsTextview)
            ?: missingView(R.id.numberOfItemsTextview)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.quantityPriceContainer)
            ?: missingView(R.id.quantityPriceContainer)
        val totalPriceTextView = ViewBindings.findChildViewById<TextView>(view, R.id.totalPriceTextView)
            ?: missingView(R.id.totalPriceTextView)

        return GroupOrderParticipantsCheckoutHolder(
            ItemGroupOrderCheckoutMembersBinding(
                view as LinearLayout,
                nameTextView,
                numberOfItemsTextview,
                totalPriceTextView,
            )
        )
    }
}

/*
 * Binds one row per group-order participant, showing the nickname, an item count with the
 * formatted total, a host or ready/not-ready badge and an optional remove button. Each row with at
 * least one item gets its own nested GroupOrderProductsAdapter over a copy of that participant's
 * products. That list sits in a container that the arrow expands and collapses. Prices are
 * formatted with the cart store's country code, which may be null. The showActions flag, fixed at
 * construction, decides whether the remove button and its spacer appear; a tap hands the row's
 * participant to the listener.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart.groupOrder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.formatPrice
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.ParticipantStatus
import get.dukan.grocerydelivery.app.databinding.GroupOrderMemberProductsItemBinding
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipant
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.presentation.view.cart.CartActionListener
import kotlin.NoWhenBranchMatchedException

class GroupOrderParticipantsAdapter(
    private val participants: ArrayList<GroupOrderParticipant>,
    private val cartStore: CartStore?,
    private val displayMode: Int,
    private val showActions: Boolean,
    private val participantListener: CartActionListener,
) :
    RecyclerView.Adapter<GroupOrderParticipantsAdapter.GroupOrderCartHolder>() {

    inner class GroupOrderCartHolder(val binding: GroupOrderMemberProductsItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int {
        return participants.size
    }

    /**
     * Every participant-dependent view is set on each bind because RecyclerView reuses holders
     * across positions.
     */
    override fun onBindViewHolder(holder: GroupOrderCartHolder, position: Int) {
        val participant = participants[position]
        val cartStore = cartStore
        val binding =
            holder.binding

        binding.apply {
            participantNameText.text = participant.nickname

            with(participant.productsTotalQuantity) {
                if (this > 0) {
                    // The plural and singular strings take different arguments: quantity 1 passes
                    // only the formatted price, while quantity 3 passes 3 and then the formatted
                    // price.
                    numberOfItemsText.text =
                        if (this == 1) {
                            String.format(
                                rootLayout.context.resources.getString(R.string.one_order_item_and_total),
                                formatPrice(cartStore?.countryCode, participant.productsTotalPrice)
                            )
                        } else {
                            String.format(
                                rootLayout.context.resources.getString(R.string.number_of_order_items_and_total),
                                this,
                                formatPrice(cartStore?.countryCode, participant.productsTotalPrice)
                            )

                        }

                    // A fresh nested adapter is built on every bind; toMutableList gives it its
                    // own copy of the participant's products.
                    val productsAdapter =
                        GroupOrderProductsAdapter(participant.products.toMutableList(), cartStore)
                    recyclerCart.adapter = productsAdapter

                    expandArrow.visibility = View.VISIBLE
                } else {
                    // A quantity of zero or below shows the placeholder text and hides the arrow,
                    // so the product container cannot be opened.
                    rootLayout.context.resources.getString(R.string.no_items_added_yet).apply {
                        numberOfItemsText.text = this
                    }

                    expandArrow.visibility = View.GONE
                }
            }

            // Binding always starts collapsed, so a recycled holder does not keep the expanded
            // state of another participant's row.
            participantProductsContainer.collapse()

            removeParticipantButton.visibility = if (showActions) View.VISIBLE else View.GONE

            // The spacer follows the remove button, appearing and disappearing with it.
            spaceView.visibility = removeParticipantButton.visibility

            // the first ChoiceOption constant marks the host
            when (participant.isHost().ordinal) {
                // The host shows only the host badge, whatever its ready status.
                0 -> {
                    memberStatusHostText.visibility = View.VISIBLE
                    memberStatusReadyText.visibility = View.GONE
                    memberStatusNotReadyText.visibility = View.GONE
                }

                // Other participants show exactly one of the ready or not-ready badges, chosen by
                // status; any ordinal besides 0 and 1 throws NoWhenBranchMatchedException.
                1 -> {
                    memberStatusHostText.visibility = View.GONE
                    memberStatusReadyText.visibility =
                        when (participant.status) {
                            ParticipantStatus.READY -> View.VISIBLE
                            ParticipantStatus.NOT_READY -> View.GONE
                        }
                    memberStatusNotReadyText.visibility =
                        when (participant.status) {
                            ParticipantStatus.READY -> View.GONE
                            ParticipantStatus.NOT_READY -> View.VISIBLE

                        }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            rootLayout.visibility = View.VISIBLE

            // Toggles the container with an animation and then sets the arrow drawable from
            // isExpanded as read right after the animation call.
            expandArrow.setOnClickListener {
                holder.apply {
                    if (participantProductsContainer.isCollapsed) {
                        participantProductsContainer.expandWithAnimation()
                        expandArrow.setAnimatedResource(if (participantProductsContainer.isExpanded) R.drawable.avd_expand_to_collapse else R.drawable.avd_collapse_to_expand)
                    } else {
                        participantProductsContainer.collapseWithAnimation()
                        expandArrow.setAnimatedResource(if (participantProductsContainer.isExpanded) R.drawable.avd_expand_to_collapse else R.drawable.avd_collapse_to_expand)
                    }
                }
            }
            // The participant captured at bind time is the one passed, so each rebind replaces the
            // listener with the current row's participant.
            removeParticipantButton.setOnClickListener {
                participantListener.invoke(participant)
            }
        }

    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupOrderCartHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GroupOrderMemberProductsItemBinding.bind(
            inflater.inflate(R.layout.group_order_member_products_item, parent, false)
        )

        return GroupOrderCartHolder(
            binding
        )
    }
}

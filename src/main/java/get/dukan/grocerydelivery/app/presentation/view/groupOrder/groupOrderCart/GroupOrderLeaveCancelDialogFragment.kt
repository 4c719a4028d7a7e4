/*
 * Shows a dialog that can be dismissed by tapping outside and offers one of two button sets,
 * chosen by the isHost navigation argument. onViewCreated looks up each child view of the inflated
 * layout and packs the views into a GroupOrderLeaveCancelDialogBinding. It then toggles the host
 * and guest button containers so that exactly one of them is visible, and for a guest it fills in
 * the title with the group order name. Every button and the close icon get a
 * GroupOrderLeaveCancelClickListener built from this fragment and an integer code, so all click
 * handling happens in that listener.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.groupOrderCart

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

import dialog.GroupOrderLeaveCancelArgs
import dialog.GroupOrderLeaveCancelClickListener

import get.dukan.grocerydelivery.app.databinding.GroupOrderLeaveCancelDialogBinding

import util.TextViewFormat

class GroupOrderLeaveCancelDialogFragment :
    BaseDialogFragment(
        R.layout.fragment_group_order_leave_cancel_dialog,
        isFullScreen = false,
        isCancelableOnTouchOutside = true
    ) {

    /**
     * navArgs reads the fragment's arguments bundle only when value is first accessed, and it
     * throws if the fragment was opened without arguments.
     */
    private val navArgsLazy = navArgs<GroupOrderLeaveCancelArgs>()
    /**
     * Assigned in onViewCreated; touching it before then throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GroupOrderLeaveCancelDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails the same way generated view binding code does when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup is mandatory: if the layout lacks one of these IDs, the dialog stops with
        // that resource name in the exception message.
        val closeImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.closeImageView)
            ?: missingView(R.id.closeImageView)
        val dashView = ViewBindings.findChildViewById<View>(view, R.id.dashView)
            ?: missingView(R.id.dashView)
        val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionTextView)
            ?: missingView(R.id.descriptionTextView)
        val guestCTAsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.guestCTAsContainer)
            ?: missingView(R.id.guestCTAsContainer)
        val guestGoBackButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.guestGoBackButton)
            ?: missingView(R.id.guestGoBackButton)
        val guestLeaveGroupButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.guestLeaveGroupButton)
            ?: missingView(R.id.guestLeaveGroupButton)
        val hostCTAsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.hostCTAsContainer)
            ?: missingView(R.id.hostCTAsContainer)
        val hostCancelOrderButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.hostCancelOrderButton)
            ?: missingView(R.id.hostCancelOrderButton)
        val hostKeepOrderButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.hostKeepOrderButton)
            ?: missingView(R.id.hostKeepOrderButton)
        val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
            ?: missingView(R.id.separator)
        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
            ?: missingView(R.id.titleTextView)

        // The root view is cast to CardView, so a layout whose root is any other view type throws
        // ClassCastException here.
        binding = GroupOrderLeaveCancelDialogBinding(
            view as CardView,
            closeImageView,
            dashView,
            descriptionTextView,
            guestCTAsContainer,
            guestGoBackButton,
            guestLeaveGroupButton,
            hostCTAsContainer,
            hostCancelOrderButton,
            hostKeepOrderButton,
            separator,
            titleTextView
        )
        val isHost = navArgsLazy.value.isHost
        val groupOrderName = navArgsLazy.value.groupOrderName
        // The two containers always get opposite visibility, so isHost true shows only the host
        // buttons and false shows only the guest ones.
        binding.hostCTAsContainer.visibility = if (isHost) View.VISIBLE else View.GONE
        binding.guestCTAsContainer.visibility = if (isHost) View.GONE else View.VISIBLE
        // Only the guest title is rewritten with the group name; a host sees the title text from
        // the layout.
        if (!isHost) {
            TextViewFormat.setFormattedText(
                arrayOf<Any?>(groupOrderName),
                1,
                getString(R.string.leave_x_group_order),
                binding.titleTextView
            )
        }
        binding.closeImageView.setOnClickListener(GroupOrderLeaveCancelClickListener(this, 0))
        binding.hostKeepOrderButton.setOnClickListener(
            GroupOrderLeaveCancelClickListener(
                this,
                1
            )
        )
        binding.guestGoBackButton.setOnClickListener(GroupOrderLeaveCancelClickListener(this, 2))
        // setOnClickListener keeps only the latest listener, so the close icon ends up with code 3
        // and the code 0 listener set earlier is dropped.
        binding.closeImageView.setOnClickListener(GroupOrderLeaveCancelClickListener(this, 3))
        binding.hostCancelOrderButton.setOnClickListener(GroupOrderLeaveCancelClickListener(this, 4))
        binding.guestLeaveGroupButton.setOnClickListener(GroupOrderLeaveCancelClickListener(this, 5))
    }

    enum class DialogActions { CANCEL, LEAVE }
}

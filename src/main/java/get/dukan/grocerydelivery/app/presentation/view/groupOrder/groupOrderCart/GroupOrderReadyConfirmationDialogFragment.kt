/*
 * Fills the group-order lock confirmation dialog once its view exists. onViewCreated finds every
 * required child view, builds the binding by hand, and then sets the texts from the
 * notReadyParticipants navigation argument. An empty list hides the names container and shows the
 * plain confirmation text. A non-empty list shows the container and the missing-participants text.
 * All three buttons only dismiss the dialog, and nothing here records which one was pressed.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.groupOrderCart

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentGroupOrderReadyConfirmationDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView

/**
 * Confirmation dialog for locking the group order, listing the participants who are not ready yet.
 */
class GroupOrderReadyConfirmationDialogFragment : BaseDialogFragment(
    R.layout.fragment_group_order_ready_confirmation_dialog,
    isDraggable = false,
    skipCollapsed = true,
) {

    /**
     * The binding is assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentGroupOrderReadyConfirmationDialogBinding

    /**
     * On first access this delegate parses the fragment arguments through
     * GroupOrderReadyConfirmationDialogFragmentArgs.fromBundle. That call throws if
     * notReadyParticipants is missing or null.
     */
    private val navArgs: GroupOrderReadyConfirmationDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every child view of the dialog layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val closeImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.closeImageView)
            ?: missingView(R.id.closeImageView)
        val continueButton = ViewBindings.findChildViewById<CustomButtonView>(view, R.id.continueButton)
            ?: missingView(R.id.continueButton)
        val dashView = ViewBindings.findChildViewById<View>(view, R.id.dashView)
            ?: missingView(R.id.dashView)
        val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionTextView)
            ?: missingView(R.id.descriptionTextView)
        val goBackButton = ViewBindings.findChildViewById<CustomButtonView>(view, R.id.goBackButton)
            ?: missingView(R.id.goBackButton)
        val guestsNamesTextView = ViewBindings.findChildViewById<TextView>(view, R.id.guestsNamesTextView)
            ?: missingView(R.id.guestsNamesTextView)
        val notReadyParticipantsContainer =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.notReadyParticipantsContainer)
                ?: missingView(R.id.notReadyParticipantsContainer)
        val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
            ?: missingView(R.id.separator)
        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
            ?: missingView(R.id.titleTextView)
        // The dialog root must be a CardView
        view as CardView
        binding = FragmentGroupOrderReadyConfirmationDialogBinding(
            view,
            closeImageView,
            continueButton,
            dashView,
            descriptionTextView,
            goBackButton,
            guestsNamesTextView,
            notReadyParticipantsContainer,
            separator,
            titleTextView,
        )

        // The array is copied to a list. Its emptiness alone decides which text and visibility the
        // dialog uses.
        val notReady = navArgs.notReadyParticipants.toList()
        val isPartiallyReady = notReady.isNotEmpty()
        binding.apply {
            // GONE takes the container out of the layout entirely instead of leaving blank space.
            notReadyParticipantsContainer.visibility = if (isPartiallyReady) View.VISIBLE else View.GONE
            if (isPartiallyReady)
                descriptionTextView.text =
                    getString(R.string.group_order_lock_confirmation_missing_participants)
            else descriptionTextView.text =
                getString(R.string.group_order_lock_confirmation)
            // The names are joined with a bare comma and end with a period, so ["Ann", "Bo"]
            // becomes "Ann,Bo.". The text is still set for an empty list, where it is just "."
            // inside a hidden container.
            guestsNamesTextView.text = String.format(
                getString(R.string.guests_not_ready_names),
                notReady.joinToString(separator = ",", postfix = "."),
            )
            // Continue dismisses the dialog just as go back and close do.
            continueButton.setOnClickListener { dismiss() }
            goBackButton.setOnClickListener { dismiss() }
            closeImageView.setOnClickListener { dismiss() }
        }
    }
}

/*
 * Builds the view binding for a two-button cancel-order dialog by hand. Both buttons are routed to
 * CancelOrderChannelAction, which receives this fragment and 0 for the confirm button or 1 for the
 * return button. Both clicks go through setOnSafeClickListener rather than a plain click listener.
 * If either button is missing from the layout, a NullPointerException naming it is thrown and no
 * listener is set.
 */
package get.dukan.grocerydelivery.app.presentation.view.cancelOrder

import app.ui.cancelorder.CancelOrderChannelAction
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCancelOrderDialogBinding
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView

class CancelOrderDialogFragment : BaseDialogFragment(R.layout.fragment_cancel_order_dialog) {
    private lateinit var binding: FragmentCancelOrderDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Id reported when a required view is missing
        var id = R.id.confirm_button
        // id is moved forward before each lookup, so the exception at the end names whichever
        // button was missing first.
        val confirmButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.confirm_button)
        if (confirmButton != null) {
            id = R.id.return_button
            val returnButton = ViewBindings.findChildViewById<CustomButtonView>(view, R.id.return_button)
            if (returnButton != null) {
                // The root must be a CardView, or the cast throws ClassCastException. binding is
                // set only here, so it stays uninitialized whenever a button is missing.
                binding = FragmentCancelOrderDialogBinding(view as CardView, confirmButton, returnButton)

                setOnSafeClickListener(CancelOrderChannelAction(this, 0), confirmButton)
                // binding.returnButton is the same view as the local returnButton, so both
                // listeners attach to the views found above.
                setOnSafeClickListener(CancelOrderChannelAction(this, 1), binding.returnButton)
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

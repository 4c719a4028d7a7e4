/*
 * Shows a dialog that first checks its inflated view for four required children and throws if any
 * is missing. It then builds a binding from the close icon and the retry button. Tapping close
 * only dismisses the dialog. Tapping retry first navigates up, then posts an empty message on a
 * named NYBus channel for any subscriber of that channel.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.retrySubscription

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import com.mindorks.nybus.NYBus
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedRetrySubscriptionDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView

/**
 * Dialog offering to retry a subscription's payment; the close icon dismisses it.
 */
class UnlimitedRetrySubscriptionDialogFragment :
    BaseDialogFragment(R.layout.fragment_unlimited_retry_subscription_dialog, false, false) {

    /**
     * Assigned only once all four lookups succeed, and it holds just the close icon and the retry
     * button.
     */
    lateinit var binding: FragmentUnlimitedRetrySubscriptionDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup updates id to the view it is about to check, so the exception names the
        // first one that is missing. For example, if retry_button is absent, id is still
        // R.id.retry_button when the throw runs.
        var id = R.id.close_image_view
        val closeImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.close_image_view)
        if (closeImageView != null) {
            id = R.id.description_text_view
            if (ViewBindings.findChildViewById<TextView>(view, R.id.description_text_view) != null) {
                id = R.id.retry_button
                val retryButton = ViewBindings.findChildViewById<CustomButtonView>(view, R.id.retry_button)
                if (retryButton != null) {
                    id = R.id.title_text_view
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view) != null) {
                        // The description and title views are required to exist but are not kept
                        // in the binding.
                        binding = FragmentUnlimitedRetrySubscriptionDialogBinding(closeImageView, retryButton)

                        closeImageView.setOnClickListener {
                            dismiss()
                        }

                        // Back on the manage screen, which then asks for the card to retry with.
                        binding.retryButton.setOnClickListener {
                            findNavController().navigateUp()
                            // The payload is an empty string, so subscribers learn of the retry
                            // from the channel name alone.
                            NYBus.get().post("", "RETRY_UNLIMITED_SUBSCRIPTION_CHANNEL")
                        }
                        // Returning here is the only way to skip the exception below.
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

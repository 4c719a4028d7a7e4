/*
 * Shows a confirmation screen for cancelling an unlimited subscription and sends the cancel
 * request through its view model. The navigation arguments supply the subscription and the
 * cancellation reason, and the cancel button forwards them unchanged to the view model. The
 * fragment observes the view model's error, message and result streams. A result opens the
 * canceled-subscription screen with details taken from the returned subscription. The back arrow
 * and the keep-active button both return to the previous screen without calling the view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription

import android.widget.Toast
import com.dallevik.core.util.DialogBuilder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedCancelSubscriptionBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlimitedCancelSubscriptionFragment : BaseFragment() {

    private lateinit var binding: FragmentUnlimitedCancelSubscriptionBinding

    val viewModel: UnlimitedCancelSubscriptionViewModel by viewModel()

    val args: UnlimitedCancelSubscriptionFragmentArgs by navArgs()

    /**
     * Sends only these four values from the navigation arguments; trialType, isInTrial and
     * canKeepItActive are not part of the request.
     */
    fun cancelSubscription() {
        val unlimitedId = args.unlimitedId
        val subscriptionCode = args.subscriptionCode
        val cancellationReasonId = args.cancellationReasonId
        val cancellationReason = args.cancellationReason
        viewModel.cancelSubscription(
            unlimitedId, subscriptionCode, cancellationReasonId, cancellationReason
        )
    }

    /**
     * Prefers a Throwable's message; any other value, or a Throwable with a null message, falls
     * back to toString, so a null error reads "null".
     */
    private fun onError(error: Any?) {
        DialogBuilder.showDialog(requireContext(), message = (error as? Throwable)?.message ?: error.toString())?.show()
    }

    private fun showMessage(message: Any?) {
        Toast.makeText(requireContext(), message?.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnlimitedCancelSubscriptionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)

        with(binding) {
            toolbar.title.text = getString(R.string.are_you_sure)
        }

        with(viewModel) {
            // Observing with viewLifecycleOwner ties each observer to the view, so recreating the
            // view does not stack duplicate observers.
            errorEvent.observe(viewLifecycleOwner) { onError(it) }
            messageEvent.observe(viewLifecycleOwner) { showMessage(it) }
            // The subscription and its end date must be non-null in the result, because the !!
            // throws a NullPointerException otherwise.
            cancelResult.observe(viewLifecycleOwner) {
                val subscription = it.subscription!!
                // Arguments follow the factory's parameter order, which puts isInTrial last.
                val m =
                    UnlimitedCancelSubscriptionFragmentDirections.actionUnlimitedCancelSubscriptionFragmentToUnlimitedCanceledSubscriptionFragment(
                        subscription.subscriptionEndDate!!,
                        subscription.trialType.type,
                        subscription.unlimitedMessages?.title,
                        subscription.unlimitedMessages?.description,
                        subscription.isInTrial
                    )
                // Popping up to and including this fragment makes Back from the canceled screen
                // skip this confirmation.
                findNavController().navigate(m, navOptions {
                    popUpTo(R.id.unlimitedCancelSubscriptionFragment) {
                        inclusive = true
                    }
                })
            }
        }

        with(binding) {
            toolbar.backImage.setOnClickListener {
                findNavController().popBackStack()
            }

            // When canKeepItActive is false the button is hidden; its click, like the back arrow,
            // only pops back.
            binding.keepItActiveButton.isVisible = args.canKeepItActive

            binding.keepItActiveButton.setOnClickListener {
                findNavController().popBackStack()
            }

            binding.cancelSubscriptionButton.setOnClickListener {
                cancelSubscription()
            }
        }
    }
}

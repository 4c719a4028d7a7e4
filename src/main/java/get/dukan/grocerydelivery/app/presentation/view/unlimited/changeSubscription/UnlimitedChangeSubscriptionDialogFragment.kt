/*
 * Shows a dialog for switching Unlimited plans. When the view is created, it binds the layout,
 * links loading state to the view model, asks the view model to load its input and shows the next
 * billing date from the navigation arguments. The confirm button starts disabled and is enabled
 * only when the view model's message event emits 0. Pressing it opens the payment dialog with the
 * loaded Unlimited id and subscription code and the adapter's selected plan. Error events and
 * Unlimited info updates go to a callback object, each with its own case number.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedChangeSubscriptionDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnlimitedPlansAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlimitedChangeSubscriptionDialogFragment : BaseDialogFragment(
  R.layout.fragment_unlimited_change_subscription_dialog,
  false,
  false
) {

  val viewModel by viewModel<UnlimitedChangeSubscriptionViewModel>()

  val navArgs by navArgs<UnlimitedChangeSubscriptionDialogFragmentArgs>()

  /**
   * Must be assigned before the confirm button is clicked, because the click handler reads its
   * selectedPlan, and reading an unassigned lateinit property throws.
   */
  lateinit var unlimitedPlansAdapter: UnlimitedPlansAdapter
  lateinit var binding: FragmentUnlimitedChangeSubscriptionDialogBinding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = FragmentUnlimitedChangeSubscriptionDialogBinding.bind(view)

    bindLoading(viewModel)

    viewModel.loadInput()

    binding.nextBillingTextView.text = String.format(getString(R.string.value), navArgs.nextBillingDate)

    binding.confirmButton.text = getString(R.string._continue)
    binding.confirmButton.isEnabled = false
    binding.closeImageView.setOnClickListener {
      findNavController().navigateUp()
    }
    binding.confirmButton.setOnClickListener {
      // Navigation runs only when the controller has a current destination. If the info or a
      // selected plan is absent, the ids fall back to -1 and the code and note to an empty string.
      findNavController().currentDestination?.let {
        findNavController().navigate(UnlimitedChangeSubscriptionDialogFragmentDirections.ActionUnlimitedChangeSubscriptionDialogFragmentToUnlimitedPaymentDialogFragment(
          viewModel.unlimitedInfo.value?.cariUnlimitedId ?: -1,
          viewModel.unlimitedInfo.value?.subscription?.code ?: "",
          unlimitedPlansAdapter.selectedPlan?.id ?: -1,
          unlimitedPlansAdapter.selectedPlan?.promotionNote ?: "",
        ))
      }
    }

    // Any message value other than 0 is ignored, so the button keeps its disabled state and the
    // continue label.
    viewModel.messageEvent.observe(viewLifecycleOwner) {
      when (it) {
        0 -> {
          binding.confirmButton.isEnabled = true
          binding.confirmButton.text = getString(R.string.enable_unlimited)
        }
      }
    }
    // The plan list, a picked plan's button and benefits, and errors go through the dialog's
    // callback; the benefits are filled by the picked plan's case.
    viewModel.errorEvent.observe(viewLifecycleOwner) {
      UnlimitedChangeSubscriptionCallback(this, 1)(it)
    }
    viewModel.unlimitedInfo.observe(viewLifecycleOwner) {
      UnlimitedChangeSubscriptionCallback(this, 2)(it)
    }
  }
}

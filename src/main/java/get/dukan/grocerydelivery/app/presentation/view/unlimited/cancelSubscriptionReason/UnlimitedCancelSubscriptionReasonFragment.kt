/*
 * Shows the list of reasons for cancelling a subscription and forwards the chosen one to the
 * cancel-subscription screen. The view model supplies the reason list, and the fragment feeds it
 * into UnlimitedCancellationReasonsAdapter. The adapter reports each pick back through a callback,
 * which stores it in cancellationReason and enables the cancel button. When the button is pressed,
 * the screen's navigation args are passed on together with the picked reason's id and text.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason

import android.os.Bundle
import android.widget.Toast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedCancelSusbcriptionReasonBinding
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCancellationReason
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlimitedCancelSubscriptionReasonFragment : BaseFragment() {

    val viewModel: UnlimitedCancelSubscriptionReasonViewModel by viewModel()
    val args: UnlimitedCancelSubscriptionReasonFragmentArgs by navArgs()

    /**
     * Stays null until the adapter reports a pick, and is never set back to null. It lives on the
     * fragment rather than the view, so it survives when the view is rebuilt.
     */
    var cancellationReason: UnlimitedCancellationReason? = null

    lateinit var binding: FragmentUnlimitedCancelSusbcriptionReasonBinding
    lateinit var unlimitedCancellationReasonsAdapter: UnlimitedCancellationReasonsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            layoutInflater.inflate(
                R.layout.fragment_unlimited_cancel_susbcription_reason,
                container,
                false
            )
        // The layout is inflated with attachToRoot false and then bound, so the fragment manager
        // adds the root itself.
        binding = FragmentUnlimitedCancelSusbcriptionReasonBinding.bind(view)
        return binding.root
    }

    private fun toast(message: Any?) {
        Toast.makeText(requireContext(), message?.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)

        binding.toolbar.title.text = getString(R.string.why_are_you_cancelling)
        // When the fragment instance outlives its view, for example on return from the back stack,
        // a reason picked earlier is still held here, so the new button is enabled again.
        if(cancellationReason  != null) {
            binding.cancelSubscriptionButton.isEnabled = true
        }


        // Throws if the fragment is no longer attached to a context
        requireContext()
        // Each pick only ever enables the button; nothing here disables it again.
        unlimitedCancellationReasonsAdapter = UnlimitedCancellationReasonsAdapter {
            cancellationReason  = it
            if(cancellationReason  != null) {
                binding.cancelSubscriptionButton.isEnabled = true
            }
        }

        binding.recyclerView.adapter = unlimitedCancellationReasonsAdapter
        // A list the view model already holds is shown directly; the fetch runs only when the list
        // is still null.
        val reasons = viewModel.cancellationReasons.value
        if (reasons != null) {
            unlimitedCancellationReasonsAdapter.update(reasons)
        } else
            viewModel.getUnlimitedCancellationReasons(args)

        binding.toolbar.backImage.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.cancelSubscriptionButton.setOnClickListener {
            // cancellationReason?.id falls back to 0 and the text falls back to "" when nothing is
            // picked. For the text, typing "   " in the picked row's field gives a blank string,
            // which becomes null and so falls back to the reason's label.
            findNavController().navigate(
                UnlimitedCancelSubscriptionReasonFragmentDirections.actionUnlimitedCancelSubscriptionReasonFragmentToUnlimitedCancelSubscriptionFragment(
                    args.unlimitedId,
                    args.subscriptionCode,
                    cancellationReason?.id ?: 0,
                    // The explanation typed in the picked reason's field is sent in place of its label.
                    unlimitedCancellationReasonsAdapter.selectedBinding?.cancelReasonEditText?.text?.toString()
                        ?.ifBlank { null } ?: cancellationReason?.reason ?: "",
                    args.trialType,
                    args.isInTrial,
                    args.canKeepItActive,
                )
            )
        }

        // An error value that is not a Throwable yields a null message for the toast.
        viewModel.errorEvent.observe(viewLifecycleOwner) { e ->
            toast((e as? Throwable)?.message)
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { m ->
            toast(m)
        }
        viewModel.cancellationReasons.observe(viewLifecycleOwner) {
            unlimitedCancellationReasonsAdapter.update(it)
        }
    }

}

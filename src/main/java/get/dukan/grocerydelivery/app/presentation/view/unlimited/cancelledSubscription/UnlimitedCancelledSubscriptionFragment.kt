/*
 * Shows the confirmation screen after an unlimited subscription is cancelled, with its title and
 * description taken from navigation arguments. Both the system back press and the return-home
 * button leave the screen. Back pops the stack down to the home destination and keeps home itself.
 * The view model's navigation LiveData is observed for the lifetime of the view and handed to a
 * shared callback.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.OnValueChangedCallback
import app.presentation.click.ViewClickDispatcher
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedCancelledSubscriptionBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class UnlimitedCancelledSubscriptionFragment : BaseFragment() {

    private val viewModel: UnlimitedCancelledSubscriptionViewModel by viewModel()
    private val args: UnlimitedCancelledSubscriptionFragmentArgs by navArgs()
    lateinit var binding: FragmentUnlimitedCancelledSubscriptionBinding

    /**
     * Enabled from creation, so it replaces the default back handling that would otherwise pop
     * only to the previous destination.
     */
    private val callback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            try {
                // Passing false as the inclusive flag pops everything above homeFragment while
                // leaving home itself on the stack.
                findNavController().popBackStack(R.id.homeFragment, false)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnlimitedCancelledSubscriptionBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_unlimited_cancelled_subscription,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancellationHeaderMessage = args.cancellationMessageTitle
        val cancellationHeaderDesc = args.cancellationMessageDescription
        // A null title argument falls back to the default string, while a null description hides
        // the subtitle instead.
        binding.titleTextView.text =
            cancellationHeaderMessage ?: getString(R.string.your_unlimited_has_been_cancelled)
        binding.subTitleTextView.visibility =
            if (cancellationHeaderDesc != null) View.VISIBLE else View.GONE
        binding.subTitleTextView.text = cancellationHeaderDesc
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so it
        // cannot fire against a stale binding.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        // Returns home like back does.
        binding.returnHomeButton.setOnClickListener(
            ViewClickDispatcher(
                this,
                27
            )
        )

        viewModel.navigation.observe(viewLifecycleOwner, Observer(OnValueChangedCallback(
            this,
            18
        )))
    }
}

/*
 * shows the confirmation screen after a compensation request is placed, building its binding by
 * hand from the inflated layout and then wiring the shared view model streams: errors become
 * toasts and navigation events go to the nav controller. The system back button, the toolbar back
 * image and the return button all take the same route, popping the back stack to the home
 * fragment. Navigation exceptions are logged, not rethrown.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequestPlaced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import get.dukan.grocerydelivery.app.databinding.FragmentCompensationRequestPlacedBinding
import common.AppToast
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import get.dukan.grocerydelivery.app.databinding.ToolbarBinding

class CompensationRequestPlacedFragment : BaseFragment() {

    private val viewModel: CompensationRequestPlacedViewModel by viewModel()
    private lateinit var binding: FragmentCompensationRequestPlacedBinding
    /**
     * enabled from construction, so while registered it replaces the default back behaviour with
     * the home navigation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateToHome()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_compensation_request_placed, container, false)
        val returnButton: Button? = view.findViewById(R.id.returnButton)
        val toolbarView: View? = view.findViewById(R.id.toolbar)
        // the binding is only assigned when both required views exist; otherwise inflation throws,
        // so binding is always initialised once a view is returned. The layout root must be a
        // CoordinatorLayout for the cast to hold.
        if (returnButton != null && toolbarView != null) {
            binding = FragmentCompensationRequestPlacedBinding(view as CoordinatorLayout, returnButton, ToolbarBinding.bind(toolbarView))
            return view
        } else {
            // when both views are missing, only returnButton is reported.
            val missingId = if (returnButton == null) R.id.returnButton else R.id.toolbar
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel(viewModel)
        viewModel.errors.observe(viewLifecycleOwner) {
            AppToast.make(
                context = requireContext(),
                message = it.message
            ).show()
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            try {
                // a navigation failure, such as an action not reachable from the current
                // destination, is only logged.
                findNavController().navigate(it)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }

        binding.toolbar.toolbarTitle.text = getString(R.string.help_center)
        // tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.toolbar.backImg.setOnClickListener {
            navigateToHome()
        }
        binding.returnButton.setOnClickListener {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        try {
            // inclusive is false, so home stays on top; if home is not on the back stack, nothing
            // is popped.
            findNavController().popBackStack(R.id.homeFragment, false)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}

/*
 * Shows a success screen whose title and description come from navigation arguments. onCreateView
 * inflates the layout, checks that five required children exist and builds the binding, which
 * onViewCreated depends on. Both the button and system back pop the back stack to the destination
 * in entryPointScreenId while keeping that destination. Back handling is tied to the view
 * lifecycle, so it is removed when the view is destroyed.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.unlimitedStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedStatusBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView

class UnlimitedStatusFragment : BaseFragment() {

    /**
     * Assigned in onCreateView only when every required child is found, and read in onViewCreated.
     */
    lateinit var binding: FragmentUnlimitedStatusBinding

    /**
     * Parsed lazily, so a missing argument only throws when value is first read, which is in
     * onViewCreated.
     */
    val navArgsLazy = NavArgsLazy(UnlimitedStatusFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Created enabled, so once it is registered it captures every back press while the view is
     * alive.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val navController = findNavController()
            // With inclusive set to false, destinations above the entry point are popped and the
            // entry point stays on top. If that ID is not on the back stack, NavController pops
            // nothing.
            navController.popBackStack(
                navArgsLazy.value.entryPointScreenId,
                false
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater
            .inflate(
                R.layout.fragment_unlimited_status,
                container,
                false
            )

        // id follows the lookup in progress, so the exception names the first missing view. For
        // example, if only success_title_text_view is absent, id equals
        // R.id.success_title_text_view at the throw.
        var id = R.id.lets_go_button
        val letsGoButton = ViewBindings.findChildViewById<CustomButtonView>(view, R.id.lets_go_button)
        if (letsGoButton != null) {
            id = R.id.success_description_text_view
            val successDescriptionTextView =
                ViewBindings.findChildViewById<TextView>(view, R.id.success_description_text_view)
            if (successDescriptionTextView != null) {
                id = R.id.success_title_text_view
                val successTitleTextView =
                    ViewBindings.findChildViewById<TextView>(view, R.id.success_title_text_view)
                if (successTitleTextView != null) {
                    id = R.id.unlimited_success_image_view
                    // The image and the container must both exist, but neither is stored in the
                    // binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.unlimited_success_image_view) != null) {
                        id = R.id.unlimited_success_subscription_layout_container
                        if (ViewBindings.findChildViewById<ConstraintLayout>(
                                view,
                                R.id.unlimited_success_subscription_layout_container
                            ) != null
                        ) {
                            // Assumes the layout root is a ConstraintLayout; any other root type
                            // throws ClassCastException.
                            val layout = view as ConstraintLayout
                            binding = FragmentUnlimitedStatusBinding(
                                layout,
                                letsGoButton,
                                successTitleTextView,
                                successDescriptionTextView
                            )
                            return layout
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navArgs = navArgsLazy

        // Both values may be null, and a TextView given null text shows nothing.
        val title = navArgs.value.successMessageTitle
        val description = navArgs.value.successMessageDescription

        binding.successTitleTextView.text = title
        binding.successDescriptionTextView.text = description

        // Uses the same pop as the back callback, so the button and system back end on the same
        // screen.
        binding.letsGoButton.setOnClickListener {
            findNavController().popBackStack(
                navArgsLazy.value.entryPointScreenId,
                false
            )
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}

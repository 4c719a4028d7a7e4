/*
 * A dialog fragment whose image, title and description depend on a single navigation argument,
 * complexDialogType. onViewCreated builds the binding by hand from the inflated view and then runs
 * setupUI and setupListeners, which both read that binding. setupUI picks one of six content sets
 * and, for two types, makes the dialog non-cancellable. The confirm button hands the same type and
 * a channel name to postEventAndNavigateBack.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentComplexDialogBinding
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class ComplexDialogFragment
    : BaseDialogFragment(R.layout.fragment_complex_dialog, isDraggable = false, skipCollapsed = true) {
    // The args are parsed lazily from the fragment's arguments on first access. A missing or null
    // complexDialogType therefore throws at that first use, inside setupUI.
    val args by navArgs<ComplexDialogFragmentArgs>()
    // This is only assigned in onViewCreated; any read before then throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: FragmentComplexDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each required child is looked up with a fail-fast NullPointerException naming the
        // missing id. dashView is required here even though neither setup method uses it.
        val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.complexDialogDescriptionTextView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.complexDialogDescriptionTextView))
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.complexDialogImageView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.complexDialogImageView))
        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.complexDialogTitleTextView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.complexDialogTitleTextView))
        val dashView = ViewBindings.findChildViewById<View>(view, R.id.dashView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.dashView))
        val gotItButton = ViewBindings.findChildViewById<CustomButtonView>(view, R.id.gotItButton)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.gotItButton))
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        binding = FragmentComplexDialogBinding(
                view as LinearLayout,
                descriptionTextView,
                imageView,
                titleTextView,
                dashView,
                gotItButton
        )
        // setupUI and setupListeners must run after the binding is assigned, because both
        // dereference it.
        setupUI()
        setupListeners()
    }

    fun setupListeners() {
        // The click passes the dialog type, the literal channel "DELIVERY_DETAILS_CHANNEL" and
        // true to postEventAndNavigateBack. A listener on that channel can therefore tell which
        // dialog was confirmed.
        binding.gotItButton.setOnClickListener {
            postEventAndNavigateBack(
                    args.complexDialogType,
                    "DELIVERY_DETAILS_CHANNEL",
                    true
            )
        }
    }

    fun setupUI() {
        // Each branch sets the same three views, so adding a type means supplying an image, a
        // title string and a description string.
        when (args.complexDialogType) {
            ComplexDialogType.MENU_CONFLICT_DIALOG -> {
                // Only this branch and STORE_UNAVAILABLE call setCancellable(false). The other
                // four leave cancellation as BaseDialogFragment configures it.
                setCancellable(false)
                binding.complexDialogImageView.setImageResource(R.drawable.ic_generic_error)
                binding.complexDialogTitleTextView.text = getString(R.string.cart_menus_conflict_title)
                binding.complexDialogDescriptionTextView.text = getString(R.string.cart_menus_conflict_description)
            }
            ComplexDialogType.DELIVERY_BY_RESTAURANT -> {
                binding.complexDialogImageView.setImageResource(R.drawable.ic_delivered_by)
                binding.complexDialogTitleTextView.text = getString(R.string.delivery_details_title)
                binding.complexDialogDescriptionTextView.text = getString(R.string.delivery_details_description)
            }
            ComplexDialogType.OUT_OF_DELIVERY_AREA -> {
                binding.complexDialogImageView.setImageResource(R.drawable.ic_delivery_details_out_of_delivery_area)
                binding.complexDialogTitleTextView.text = getString(R.string.delivery_details_out_of_delivery_area_title)
                binding.complexDialogDescriptionTextView.text = getString(R.string.delivery_details_out_of_delivery_area_description)
            }
            ComplexDialogType.PRE_ORDER_ONLY -> {
                binding.complexDialogImageView.setImageResource(R.drawable.ic_delivery_details_pre_order_only)
                binding.complexDialogTitleTextView.text = getString(R.string.delivery_details_pre_order_only_title)
                binding.complexDialogDescriptionTextView.text = getString(R.string.delivery_details_pre_order_only_description)
            }
            ComplexDialogType.CLOSED_STORE -> {
                binding.complexDialogImageView.setImageResource(R.drawable.ic_delivery_details_store_closed)
                binding.complexDialogTitleTextView.text = getString(R.string.delivery_details_store_closed_title)
                binding.complexDialogDescriptionTextView.text = getString(R.string.delivery_details_store_closed_description)
            }
            ComplexDialogType.STORE_UNAVAILABLE -> {
                // Like the menu conflict case, this dialog can only be left through the button, so
                // its event is always posted.
                setCancellable(false)
                binding.complexDialogImageView.setImageResource(R.drawable.ic_store_unavailable)
                binding.complexDialogTitleTextView.text = getString(R.string.store_currently_unavailable)
                binding.complexDialogDescriptionTextView.text = getString(R.string.please_try_again_later)
            }
        }
    }
}

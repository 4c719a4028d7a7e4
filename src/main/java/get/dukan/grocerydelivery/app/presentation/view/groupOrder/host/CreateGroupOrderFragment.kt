/*
 * Shows a group order's name, store and delivery address inside a parent fragment, and lets the
 * host share an invite link. All state lives in the parent's GroupOrderDialogViewModel, so this
 * fragment and its parent read the same LiveData. Rename and address taps are not handled here;
 * they are passed up as parent fragment results keyed CREATE_GROUP_ORDER or EDIT_ADDRESS. The
 * binding exists from onCreateView on, and onViewCreated then wires listeners and observers and
 * seeds the initial name and address text.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCreateGroupOrderBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreateGroupOrderFragment : BaseFragment() {

    private lateinit var binding: FragmentCreateGroupOrderBinding
    /**
     * Lazy, so the first access must happen while attached to a parent fragment;
     * requireParentFragment throws otherwise.
     */
    private val viewModel: GroupOrderDialogViewModel by lazy {
        requireParentFragment().getViewModel<GroupOrderDialogViewModel>()
    }

    /**
     * Reads the store name and link values at tap time rather than observing them, and fills the
     * join_my_order format string with the store name first, then the link.
     */
    private fun shareGroupOrder() {
        val sendIntent = Intent().apply {
            type = "text/plain"
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                String.format(
                    requireContext().getString(R.string.join_my_order),
                    viewModel.storeName.value,
                    viewModel.groupOrderLink.value
                )
            )
            putExtra(Intent.EXTRA_TITLE, "storefront.example")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The chooser makes the user pick a target app on every share.
        startActivity(Intent.createChooser(sendIntent, "Sharing link"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentCreateGroupOrderBinding.inflate(inflater, container, false).also { binding = it }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The errorMessage value is used here as the root layout's height; it is reapplied on
        // every resume, and a null value leaves the layout unchanged.
        viewModel.errorMessage.value?.let {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                it
            )
            binding.rootLayout.layoutParams = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.renameGroupOrderIcon.setOnClickListener {
            setParentFragmentResult(CREATE_GROUP_ORDER, bundleOf())
        }

        binding.inviteGuestsButton.setOnClickListener {
            shareGroupOrder()
        }

        binding.editAddressTV.setOnClickListener {
            setParentFragmentResult(EDIT_ADDRESS, bundleOf())
        }

        binding.editAddressIcon.setOnClickListener {
            setParentFragmentResult(EDIT_ADDRESS, bundleOf())
        }

        // progressLiveData and groupOrderAddressUpdate both drive the same progress bar, so
        // whichever emits last decides its visibility.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            when (it) {
                IBaseViewModel.Progress.PROCESSING -> binding.progressBar.isVisible = true
                else -> binding.progressBar.isVisible = false
            }
        }

        viewModel.isGroupOrder.observe(viewLifecycleOwner) {
            binding.inviteGuestsButton.isVisible = it
        }

        viewModel.isCompleteAddress.observe(viewLifecycleOwner) {
            binding.inCompleteAddressContainer.isVisible = !it
        }

        viewModel.groupOrderName.observe(viewLifecycleOwner) {
            binding.groupOrderNameTextView.text = it
        }

        viewModel.storeName.observe(viewLifecycleOwner) {
            binding.storeNameTextView.text = it
        }

        viewModel.userAddress.observe(viewLifecycleOwner) {
            // A null address or an empty description shows as empty text.
            binding.groupOrderAddressTextView.text = if (it?.description.isNullOrEmpty()) "" else it?.description
        }

        viewModel.groupOrderAddressUpdate.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }

        // Fills the address from storage right away; the userAddress observer replaces it once the
        // lifecycle starts and that LiveData holds a value.
        val description = viewModel.addressRepository.addressStorage.getCurrentAddress()?.description
        binding.groupOrderAddressTextView.text = if (description.isNullOrBlank()) "" else description

        // Runs only if isGroupOrder is already true at view creation. Setting groupOrderName also
        // triggers the observer above.
        if (viewModel.isGroupOrder.value == true) {
            val defaultGroupOrderName = requireContext().getString(R.string.group_order_default_name)
            val transformedName = String.format(defaultGroupOrderName, viewModel.userProfile.user?.firstName)
            binding.groupOrderNameTextView.text = transformedName
            viewModel.groupOrderName.value = transformedName
        }

        // Set once rather than observed, so later isGroupOrder changes do not update this icon,
        // unlike the invite button.
        binding.renameGroupOrderIcon.isVisible = viewModel.isGroupOrder.value == true
    }
}

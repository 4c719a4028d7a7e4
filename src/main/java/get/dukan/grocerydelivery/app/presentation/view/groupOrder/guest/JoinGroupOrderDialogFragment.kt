/*
 * Bottom-sheet dialog that shows a group order invitation and lets the user join it. Navigation
 * arguments are posted into the view model's event holders, and the observers copy them into the
 * text views. The join button hands the cart store to the view model, and a non-null join result
 * closes the dialog. The view model also drives the progress bar and any navigation.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.guest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentJoinGroupOrderDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinGroupOrderDialogFragment :
    BaseDialogFragment(R.layout.fragment_join_group_order_dialog, isDraggable = false, skipCollapsed = true) {

    private lateinit var binding: FragmentJoinGroupOrderDialogBinding

    private val viewModel by viewModel<JoinGroupOrderViewModel>()
    private val args: JoinGroupOrderDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if it is called before the dialog is created, which is
        // why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field, so reading it before onCreateView runs throws.
        binding = FragmentJoinGroupOrderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the host activity's intent with an empty one, so extras or data it was launched
        // with are no longer visible through requireActivity().intent.
        requireActivity().intent = Intent()
        binding.joinGroupOrderButton.setOnClickListener {
            viewModel.joinGroupOrder(args.cartStore)
        }
        binding.closeImageView.setOnClickListener {
            dismiss()
        }

        with(viewModel) {
            // Directions emitted by the view model are run on this fragment's nav controller.
            navigation.observe(viewLifecycleOwner) { dir -> findNavController().navigate(dir) }
            groupOrderNameEvent.observe(viewLifecycleOwner) { groupOrderName ->
                binding.groupOrderNameTextView.text = groupOrderName
            }
            hostNameEvent.observe(viewLifecycleOwner) { hostName ->
                binding.payerDescriptionTextview.text =  getString(R.string.payer_description, hostName)
            }
            storeNameEvent.observe(viewLifecycleOwner) { storeName ->
                binding.storeNameTextView.text = storeName
            }
            addressEvent.observe(viewLifecycleOwner) { address ->
                binding.groupOrderAddressTextView.text = address
            }
            joinResultEvent.observe(viewLifecycleOwner) { result ->
                result?.let {
                    findNavController().navigateUp()
                }
            }
            progressLiveData.observe(viewLifecycleOwner) { state ->
                binding.progressBar.visibility = when (state) {
                    IBaseViewModel.Progress.PROCESSING -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }

        // These are posted after the observers above are registered, and postValue delivers on the
        // main thread later, so those observers receive the values.
        with(viewModel) {
            groupOrderNameEvent.postValue(args.groupOrderName)
            storeNameEvent.postValue(args.storeName)
            addressEvent.postValue(args.address)
            // The id has no observer here; the view model reads it back in joinGroupOrder.
            groupOrderIdEvent.postValue(args.groupOrderId)
            hostNameEvent.postValue(args.hostName)
        }
    }

}

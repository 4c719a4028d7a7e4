/*
 * Full-screen dialog that lists the cashback a user can redeem at one vendor. It shows the store
 * name and balance from the navigation arguments. It attaches CashbackRedeemableAdapter to the
 * list and wires the close and apply buttons. It then subscribes to the ViewModel's progress and
 * cashbackEvent streams through CashbackRedeemableObserver before starting the load with vendorId.
 * That order lets the posted result reach a registered observer.
 */
package get.dukan.grocerydelivery.app.presentation.view.cashback

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentRedeemableCashbackDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CashbackRedeemableDialogFragment : BaseDialogFragment(
    contentLayoutId = R.layout.fragment_redeemable_cashback_dialog,
    isFullScreen = true
) {

    private val viewModel: CashbackRedeemableViewModel by viewModel()

    lateinit var binding: FragmentRedeemableCashbackDialogBinding
    lateinit var redeemableAdapter: CashbackRedeemableAdapter

    private val navArgs: CashbackRedeemableDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class has already inflated contentLayoutId, so the existing view is bound
        // rather than inflated again.
        binding = FragmentRedeemableCashbackDialogBinding.bind(view)
        binding.apply {
            storeNameTextView.text = navArgs.storeName
            balanceTextView.text = navArgs.cashbackBalance

            redeemableAdapter = CashbackRedeemableAdapter(CashbackRedeemableObserver(this@CashbackRedeemableDialogFragment, 2))
            // the list that the observer shows once the redeemables arrive
            redeemableList.adapter = redeemableAdapter

            closeImageView.setOnClickListener { dismiss() }
            // Posts the selected cashback to checkout and goes back.
            applyCashbackButton.setOnClickListener(CashbackRedeemClickListener(this@CashbackRedeemableDialogFragment, 1))
            closeButton.setOnClickListener { dismiss() }
        }

        // Tied to viewLifecycleOwner so the observers detach when the dialog's view is destroyed,
        // not when the fragment is.
        viewModel.getProgress().observe(viewLifecycleOwner, CashbackRedeemableObserver(this, 0)::invoke)
        viewModel.cashbackEvent.observe(viewLifecycleOwner, CashbackRedeemableObserver(this, 1)::invoke)

        // Called on every onViewCreated, so a recreated view triggers a fresh fetch.
        viewModel.getRedeemableCashback(navArgs.vendorId)
    }
}

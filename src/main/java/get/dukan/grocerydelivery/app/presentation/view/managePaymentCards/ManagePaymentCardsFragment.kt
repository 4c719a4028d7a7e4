/*
 * Shows the user's saved payment cards in a list, or an empty layout when there are none, with
 * toolbar, add-card and pull-to-refresh controls. The adapter lives as long as the fragment
 * instance, so a recreated view reattaches it. On the first view the cards are fetched through the
 * view model. After that, the view model's cached list is drawn at once and the observers handle
 * later updates. Observers are tied to the view lifecycle, so each new view registers a fresh set.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.dallevik.core.util.gone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentManagePaymentCardsBinding
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManagePaymentCardsFragment : BaseFragment() {
    val viewModel: ManagePaymentCardsViewModel by viewModel()
    lateinit var binding: FragmentManagePaymentCardsBinding
    lateinit var paymentCardsAdapter: ManagePaymentCardsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManagePaymentCardsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        binding.toolbar.toolbarTitle.text = getString(R.string.saved_cards)
        // The lateinit adapter outlives onDestroyView, so it is built only once per fragment
        // instance. It is seeded with a copy of any list the view model already holds.
        if (!this::paymentCardsAdapter.isInitialized) {
            val context = requireContext()
            val savedCards = viewModel.savedCardsEvent.value?.toMutableList() ?: mutableListOf()
            val callback = ManagePaymentCardsCallback(this, 0)
            paymentCardsAdapter = ManagePaymentCardsAdapter(context, savedCards, callback)
        }
        // The adapter outlives the view, so it is attached to every newly created list
        binding.paymentCardsRecyclerView.adapter = paymentCardsAdapter
        // A null value means no fetch has finished yet. Otherwise the cached list is rendered
        // directly rather than waiting for the observer registered below.
        if (viewModel.savedCardsEvent.value == null) {
            viewModel.getSavedPaymentCards()
        } else {
            viewModel.savedCardsEvent.value?.let {
                showPaymentCards(it)
            }
        }
        // One listener class serves both buttons, and the integer argument tells the two instances
        // apart.
        binding.toolbar.toolbarBackButton.setOnClickListener(PaymentCardsClickListener(this, 1))
        binding.addNewCardButton.setOnClickListener(PaymentCardsClickListener(this, 0))
        binding.swipeRefreshLayout.setOnRefreshListener(PaymentCardsResultListener(this))
        // Each event gets its own callback instance with a distinct integer. Binding to
        // viewLifecycleOwner drops these observers when the view is destroyed.
        viewModel.messageEvent.observe(viewLifecycleOwner, ManagePaymentCardsCallback(this, 1))
        viewModel.errorEvent.observe(viewLifecycleOwner, ManagePaymentCardsCallback(this, 2))
        viewModel.savedCardsEvent.observe(viewLifecycleOwner, ManagePaymentCardsCallback(this, 3))
        viewModel.paymentSessionEvent.observe(viewLifecycleOwner, ManagePaymentCardsCallback(this, 4))
    }

    /**
     * An empty list hides the recycler and shows the empty container; a non-empty one does the
     * reverse. Either way, the adapter's list is refilled.
     */
    fun showPaymentCards(savedCards: List<CustomerSavedCard>) {
        if (savedCards.isNotEmpty()) {
            binding.paymentCardsRecyclerView.visibility = View.VISIBLE
            binding.emptySavedCardLayoutContainer.gone()
        } else {
            binding.paymentCardsRecyclerView.gone()
            binding.emptySavedCardLayoutContainer.visibility = View.VISIBLE
        }
        // The adapter keeps its own mutable list, so contents are replaced in place and every row
        // is redrawn.
        paymentCardsAdapter.cards.clear()
        paymentCardsAdapter.cards.addAll(savedCards)
        paymentCardsAdapter.notifyDataSetChanged()
    }

    /**
     * This is registered as a property initializer, so it runs at construction. The Activity
     * Result API requires registration before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentCardsResultListener(this))
}

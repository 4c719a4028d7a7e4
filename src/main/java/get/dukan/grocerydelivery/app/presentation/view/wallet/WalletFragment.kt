/*
 * Shows the signed-in user's wallet balance and a paged list of wallet transactions from
 * WalletViewModel, or a login placeholder when login was skipped. Loading starts in onViewCreated
 * at page 1, the load-more listener raises the page and asks for more history, and the
 * transactions observer either builds the adapter from the first batch or appends later batches to
 * it. refreshWallet empties the adapter and restarts at page 1; swipe-to-refresh, a message on the
 * "UPDATE_WALLET" channel and a successful login all go through it. The page counter on the view
 * model is shared state that the observer reads to tell a first empty page from the end of the
 * list.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.util.DialogBuilder
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentWalletBinding
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription.KoinFactoryDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : BaseFragment() {

    /**
     * Reassigned in every onCreateView, so it always points at the current view.
     */
    lateinit var binding: FragmentWalletBinding
    /**
     * Null means the next non-empty transactions batch builds a fresh adapter; otherwise batches
     * are appended to it.
     */
    var transactionsAdapter: TransactionsAdapter? = null
    val viewModel: WalletViewModel by viewModel()

    /**
     * Registered as a property so registration happens while the fragment is being created, before
     * it is started, as registerForActivityResult requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when(result.resultCode){
            RESULT_OK -> {
                // On a successful login the user data is reloaded and skipLogin is recomputed, so
                // the observer swaps the placeholder for the wallet before the refresh loads it.
                viewModel.addUserData()
                viewModel.skipLogin.value = viewModel.getSkipLogin()
                refreshWallet()
            }
            else->{}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration in onCreate and removal in onDestroy tie the bus subscription to the
        // fragment's lifetime, not to its view.
        NYBus.get().register(this, "UPDATE_WALLET")
    }

    override fun onDestroy() {
        NYBus.get().unregister(this, "UPDATE_WALLET")
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        // A view made again on return from an order starts a list of its own from page 1
        transactionsAdapter = null
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        EventLogger.logScreenView("wallet")
    }

    @Subscribe(channelId = ["UPDATE_WALLET"], threadType = NYThread.MAIN)
    fun updateWallet(message: String) {
        refreshWallet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.toolBarTitle.text = getString(R.string.cashback_wallet)
        val skipLogin = viewModel.getSkipLogin()
        viewModel.skipLogin.value = skipLogin
        // With login skipped no wallet request is made, and the skipLogin observer shows the
        // placeholder instead.
        if(!skipLogin) {
            // The page is reset before the request, so a view made again starts from page 1 even
            // though the view model keeps its old page value.
            viewModel.page = 1
            viewModel.getWallet()
        }
        binding.swipeToRefresh.setOnRefreshListener {
            refreshWallet()
        }
        binding.toolbar.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.skipLoginPlaceHolder.loginButton.setOnClickListener { navigateToLogin() }
        binding.transactionsRecyclerView.setOnLoadMoreListener(object : InfiniteScrollingRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
            // The page goes up before the request, and the transactions observer later compares it
            // with lastPage and checks it against 1.
            viewModel.page++
            viewModel.getWalletHistory()
            }
        })

        // Results posted under this key are handed, with their bundle, to a KoinFactoryDispatcher
        // built for this fragment.
        setFragmentResultListener(
            "offers_dialog_dismissed",
        ) { key, bundle -> KoinFactoryDispatcher(this)(key, bundle) }

        viewModel.messageEvent.observe(
            viewLifecycleOwner,
            Observer<Any> { message -> DialogBuilder.showDialog(requireContext(), message = message.toString())?.show() }
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer<Any> { DialogBuilder.showDialog(requireContext(), message = (it as Throwable).message.toString())?.show() }
        )

        viewModel.getProgress().observe(
            viewLifecycleOwner,
            Observer { binding.paginationProgressBar.visibility = if (it == IBaseViewModel.Progress.PROCESSING) View.VISIBLE else View.GONE }
        )

        viewModel.walletLiveData.observe(
            viewLifecycleOwner,
            Observer { customerWallet ->
                if (customerWallet == null) {
                    binding.walletBalanceContainer.visibility = View.GONE
                    binding.walletNotAvailableContainer.visibility = View.VISIBLE
                } else {
                    binding.balanceTV.text = customerWallet.balance
                }
            }
        )

        // LiveData delivers its current value again to a new observer, so the list already held
        // when this view is created is caught here by identity and skipped once, instead of being
        // shown again or appended to the new adapter.
        var staleTransactions = viewModel.transactionsLiveData.value
        viewModel.transactionsLiveData.observe(
            viewLifecycleOwner,
            Observer<List<WalletHistory>> { items ->
                if (items != null && items === staleTransactions) {
                    // Cleared after one skip, so later deliveries are handled even when they are
                    // the same list object.
                    staleTransactions = null
                    return@Observer
                }
                // Each delivery, empty or not, ends every loading indicator first.
                binding.paginationProgressBar.visibility = View.GONE
                binding.transactionsRecyclerView.setIsLoading(false)
                binding.swipeToRefresh.isRefreshing = false
                binding.shimmerFrameLayout.stopShimmer()
                if (items.isNullOrEmpty()) {
                    if (viewModel.page == 1) {
                        binding.noTransactionContainer.visibility = View.VISIBLE
                        binding.shimmerFrameLayout.visibility = View.GONE
                    } else {
                        // An empty batch after page 1 means the end was passed, so load-more stops
                        // firing.
                        binding.transactionsRecyclerView.setIsLastPage(true)
                    }
                    return@Observer
                }
                binding.transactionsRecyclerView.visibility = View.VISIBLE
                binding.noTransactionContainer.visibility = View.GONE
                if (transactionsAdapter == null) {
                    binding.shimmerFrameLayout.visibility = View.GONE
                    transactionsAdapter = TransactionsAdapter(
                        requireContext(),
                        items.toMutableList(),
                        TransactionClickListener(this@WalletFragment)
                    )
                    binding.transactionsRecyclerView.adapter = transactionsAdapter
                } else {
                    // With 20 rows held and 20 new ones, the list grows to 40 and the insertion is
                    // reported at positions 20 to 39, ahead of the spacer.
                    transactionsAdapter?.items?.addAll(items)
                    // The trailing spacer row stays last, so the new rows start where the old transactions ended.
                    transactionsAdapter?.notifyItemRangeInserted(
                        (transactionsAdapter?.items?.size ?: items.size) - items.size,
                        items.size
                    )
                }
                // With page 3 and lastPage 3 the list is marked finished and no further load-more
                // is triggered.
                binding.transactionsRecyclerView.setIsLastPage(viewModel.page >= viewModel.lastPage)
            }
        )

        viewModel.skipLogin.observe(
            viewLifecycleOwner,
            Observer<Boolean>{ skipLogin ->
                if(skipLogin){
                    binding.rootLayout.visibility = View.GONE
                    binding.skipLoginPlaceHolder.root.visibility = View.VISIBLE
                    binding.skipLoginPlaceHolder.logoIV.setImageDrawable(requireContext().getDrawable(R.drawable.black_transaction_icon))
                }else{
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.skipLoginPlaceHolder.root.visibility = View.GONE
                }
            }
        )
    }

    private fun navigateToLogin(){
        activityResultLauncher.launch(Intent(requireContext(), AuthenticationActivity::class.java))
    }

    fun refreshWallet() {
        // The list stays hidden until the transactions observer gets a non-empty batch and shows
        // it again.
        binding.transactionsRecyclerView.visibility = View.GONE
        // The adapter is emptied but kept, so the page 1 results are appended to it as a later
        // batch, not used to build a new adapter.
        transactionsAdapter?.apply {
            items.clear()
            notifyDataSetChanged()
        }
        // The page is reset before getWallet, so an empty result is treated as no transactions
        // rather than the end of the list.
        viewModel.page = 1
        viewModel.getWallet()
    }
}

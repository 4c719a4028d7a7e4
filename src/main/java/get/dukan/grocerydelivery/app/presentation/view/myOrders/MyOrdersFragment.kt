/*
 * Displays the customer's orders as a paged list fetched through MyOrdersViewModel, and switches
 * to an empty-state container when the first page is empty. The view model keeps the page counter
 * and the loaded orders, so when the view is rebuilt the fragment reuses that data instead of
 * fetching again. Every LiveData, adapter callback, swipe refresh and activity result is routed to
 * a handler class that holds a reference back to this fragment. A NYBus message only raises a
 * flag, and the reload itself runs in onResume.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentMyOrdersBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyOrdersFragment : BaseFragment() {

    val viewModel: MyOrdersViewModel by viewModel()
    /**
     * registerForActivityResult must be called before the fragment reaches the created state,
     * which is why this is a property initializer rather than a call in a lifecycle method.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),MyOrdersRefreshHandler(this))

    lateinit var myOrdersAdapter: MyOrdersAdapter

    lateinit var binding: FragmentMyOrdersBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentMyOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        setupUI()
        /**
         * Register the observers here
         */
        viewModel.errorEvent.observe(viewLifecycleOwner, MyOrdersUiHandler(this, 1))
        // One handler class serves every stream and is told apart only by the integer code passed
        // with it, so each code must stay paired with its stream.
        viewModel.messageEvent.observe(viewLifecycleOwner, MyOrdersUiHandler(this, 2))
        viewModel.reorderConflictEvent.observe(viewLifecycleOwner, MyOrdersUiHandler(this, 3))
        viewModel.isLoading.observe(viewLifecycleOwner, MyOrdersUiHandler(this, 4))
        viewModel.ordersEvent.observe(viewLifecycleOwner, MyOrdersUiHandler(this, 5))
        viewModel.redirectEvent.observe(viewLifecycleOwner, MyOrdersUiHandler(this, 6))
    }

    private fun setupUI() {
        binding.toolbar.toolbarTitle?.text = getString(R.string.my_orders)
        // a bottom tab: the shared toolbar's back arrow has nowhere to go
        binding.toolbar.backImg.visibility = View.GONE
        // The adapter's handlers use codes 0 and 7, which none of the observers above use.
        myOrdersAdapter = MyOrdersAdapter(
            requireContext(),
            MyOrdersItemClickHandler(this),
            MyOrdersUiHandler(this, 0),
            MyOrdersUiHandler(this, 7)
        )
        binding.myOrdersRecyclerView.adapter =myOrdersAdapter

        binding.myOrdersRecyclerView.setOnLoadMoreListener(object : InfiniteScrollingRecyclerView.OnLoadMoreListener{
            override fun onLoadMore() {
                // The page is incremented before the fetch, so the next call requests the
                // following page; reloadOrders sets it back to 1.
                viewModel.page++
                viewModel.getMyOrders()
            }
        })
        // A view model that outlived the view already has its orders, so they are shown without
        // another request; otherwise the first page is fetched.
        if (viewModel.loadedOrders.value != null) showOrders(viewModel.loadedOrders.value!!) else viewModel.getMyOrders()
        binding.myOrdersSwipeToRefreshLayout.setOnRefreshListener(MyOrdersRefreshHandler(this))
        binding.goHomeButton.setOnClickListener(MyOrdersEmptyStateClickListener(this, 0))
        binding.skipLoginPlaceHolder.signUpButton.setOnClickListener(MyOrdersEmptyStateClickListener(this, 1))
    }

    fun showOrders(orderResponse: List<MyOrder>){
        // The empty state is shown only for an empty first page; if page 3 returns an empty list,
        // the list and its existing rows stay visible.
        if (orderResponse.isEmpty() && viewModel.page == 1) {
            binding.myOrdersSwipeToRefreshLayout.visibility = View.GONE
            binding.noOrdersContainer.visibility = View.VISIBLE
        } else {
            binding.noOrdersContainer.visibility = View.GONE
            binding.myOrdersSwipeToRefreshLayout.visibility = View.VISIBLE
        }
        binding.myOrdersSwipeToRefreshLayout.isRefreshing = false
        // Results are appended, not replaced, so each page adds rows below the ones already shown.
        myOrdersAdapter.orders.addAll(orderResponse)
        myOrdersAdapter.notifyDataSetChanged()
    }

    fun reloadOrders() {
        // Both the adapter rows and the view model's cache are cleared before page 1 is fetched,
        // because results are appended and old rows would otherwise stay on screen.
        myOrdersAdapter.orders.clear()
        myOrdersAdapter.notifyDataSetChanged()
        viewModel.page = 1
        viewModel.loadedOrders.value?.clear()
        viewModel.getMyOrders()
    }

    override fun onResume() {
        super.onResume()
        // The bus callback only sets this flag, and the reload runs here once the fragment is
        // resumed; the flag is then reset so the reload runs once per message.
        if (viewModel.isReordering) {
            /**
             * Reload orders because a refresh was requested on the REFRESH_MY_ORDERS_CHANNEL.
             */
            reloadOrders()
            viewModel.isReordering = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is skipped once ordersLoaded is true, but unregistration in onDestroy
        // always runs.
        if (!viewModel.ordersLoaded)
            NYBus.get().register(this, "REFRESH_MY_ORDERS_CHANNEL")
    }

    override fun onDestroy() {
        NYBus.get().unregister(this, "REFRESH_MY_ORDERS_CHANNEL")
        super.onDestroy()
    }

    @Subscribe(channelId = ["REFRESH_MY_ORDERS_CHANNEL"])
    fun onRefreshMyOrders(data: String) {
        viewModel.isReordering = true
    }
}

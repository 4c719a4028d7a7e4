/*
 * A LinearLayout that shows order cards in a RecyclerView, or an empty state with a discover
 * button when there are no orders. setupUi creates the adapter, so it must run before setOrders.
 * setOrders stores the list, switches between the empty and list layouts, and pushes the items
 * into the adapter. The click handlers read lateinit listeners only when a tap happens, so each
 * listener must be set before its button or card can be tapped. When a scroll comes to rest, the
 * optional callback fires so callers can read getVisibleItems, which maps layout positions back to
 * stored orders.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.hide
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.MyOrdersSwimlaneViewBinding
import get.dukan.grocerydelivery.app.domain.model.lego.OrderSwimlaneItem

class MyOrdersSwimlaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: MyOrdersSwimlaneViewBinding
    private lateinit var myOrdersAdapter: MyOrdersSwimlaneAdapter
    /**
     * This copy lets getVisibleItems resolve positions without asking the adapter.
     */
    private var myOrdersList: List<OrderSwimlaneItem> = listOf()
    /**
     * Stays null until setOnVisibleItemsChanged is called, and while it is null, scroll-idle
     * events are ignored.
     */
    private var onVisibleItemsChanged: (() -> Unit)? = null

    lateinit var onViewAllOrdersClickListener: OnViewAllOrdersClickListener
        private set
    lateinit var onDiscoverMoreStoresClickListener: OnDiscoverMoreStoresClickListener
        private set
    private lateinit var onOrderClickListener: OnOrderClickListener


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching and then added by hand, so the inflated root
        // becomes this view's single child.
        val view = inflater.inflate(R.layout.my_orders_swimlane_view, this, false)
        addView(view)

        binding = MyOrdersSwimlaneViewBinding.bind(view)

        binding.myOrdersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires once the motion stops, not on every scroll offset change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onVisibleItemsChanged?.invoke()
                }
            }
        })
    }

    private fun hideEmptyUI() = with(binding) {
        emptyStateContainer.hide()
        myOrdersRecyclerView.isVisible = true
        viewAllTextView.isVisible = true
    }

    /**
     * Pairs each visible order with its position. For example, if the first and last visible
     * positions are 1 and 3, the result is the items at 1, 2 and 3. The result is empty when there
     * are no orders, the layout manager is not linear, or either position is NO_POSITION.
     */
    fun getVisibleItems(): List<Pair<OrderSwimlaneItem, Int>> {
        if (myOrdersList.isEmpty()) {
            return emptyList()
        }
        val layoutManager = binding.myOrdersRecyclerView.layoutManager as? LinearLayoutManager
            ?: return emptyList()

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return emptyList()
        }

        val visibleItems = mutableListOf<Pair<OrderSwimlaneItem, Int>>()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            // getOrNull skips any position that lies beyond the stored list.
            val item = myOrdersList.getOrNull(i)
            if (item != null) {
                visibleItems.add(item to i)
            }
        }
        return visibleItems
    }

    fun renderEmptyUI() = with(binding) {
        emptyStateContainer.isVisible = true
        myOrdersRecyclerView.isVisible = false
        viewAllTextView.isVisible = false

        // Tapping discover before the listener has been set throws, because the field is lateinit.
        discoverMoreButton.setOnClickListener {
            onDiscoverMoreStoresClickListener.onDiscoverMoreStoresClicked()
        }
    }

    fun setOnDiscoverMoreStoresClickListener(listener: OnDiscoverMoreStoresClickListener) =
        apply {
            this.onDiscoverMoreStoresClickListener = listener
        }

    fun setOnOrderClickListener(listener: OnOrderClickListener) = apply {
        this.onOrderClickListener = listener
    }

    fun setOnViewAllClickListener(listener: OnViewAllOrdersClickListener) = apply {
        this.onViewAllOrdersClickListener = listener
    }

    fun setOnVisibleItemsChanged(callback: () -> Unit) = apply {
        onVisibleItemsChanged = callback
    }

    /**
     * Calling this before setupUi throws, because myOrdersAdapter is lateinit.
     */
    fun setOrders(myOrders: List<OrderSwimlaneItem>) {
        this.myOrdersList = myOrders
        if (myOrders.isEmpty()) {
            renderEmptyUI()
        } else {
            hideEmptyUI()
        }
        myOrdersAdapter.update(myOrders)
    }

    fun setTitle(title: String) =
        apply {
            binding.titleTextView.text = title
        }

    fun setupUi() = apply {
        hideEmptyUI()
        binding.viewAllTextView.setOnClickListener {
            onViewAllOrdersClickListener.onViewAllOrdersClicked()
        }

        myOrdersAdapter =
            MyOrdersSwimlaneAdapter(onOrderClickListener = {
                onOrderClickListener.onOrderClicked(it)
            })
        binding.myOrdersRecyclerView.adapter = myOrdersAdapter
        binding.myOrdersRecyclerView.isNestedScrollingEnabled = false
        // Keeps horizontal swipes in the list and hands vertical drags back to the parent
        binding.myOrdersRecyclerView.addOnItemTouchListener(object :
            RecyclerView.SimpleOnItemTouchListener() {
            // These are raw screen coordinates from the last down event, used as the origin for
            // each move.
            var initialX = 0f
            var initialY = 0f
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Each touch starts by claiming the gesture, so the parent cannot take
                        // horizontal drags.
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                        initialX = e.rawX
                        initialY = e.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val xDiff = Math.abs(e.rawX - initialX)
                        val yDiff = Math.abs(e.rawY - initialY)
                        // For example, a move of 10 px sideways and 25 px down gives yDiff 25 >
                        // xDiff 10, so the parent may intercept and scroll vertically. Equal
                        // distances leave the gesture with the list.
                        if (yDiff > xDiff) {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                // Returning false never steals the event, so the RecyclerView's own scrolling
                // still runs.
                return false
            }
        })
    }

    fun interface OnViewAllOrdersClickListener {
        fun onViewAllOrdersClicked()
    }

    fun interface OnDiscoverMoreStoresClickListener {
        fun onDiscoverMoreStoresClicked()
    }

    fun interface OnOrderClickListener {
        fun onOrderClicked(action: String)
    }
}

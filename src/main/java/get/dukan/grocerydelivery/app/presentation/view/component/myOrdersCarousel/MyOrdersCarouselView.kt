/*
 * Wraps a titled, horizontally scrolling order carousel and an empty-state panel in a
 * LinearLayout, configured through chained setters that return the view. setupUi must run before
 * setOrders because it creates the adapter; the three lateinit listeners are read only at tap
 * time, so each must be set before its target is tapped. setupUi shows the list, renderEmptyUI
 * swaps in the empty panel.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.hide

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.MyOrdersCarouselViewBinding
import get.dukan.grocerydelivery.app.domain.model.account.AccountOrder

import kotlin.math.abs

class MyOrdersCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: MyOrdersCarouselViewBinding
    private lateinit var onOrderClickListener: OnOrderClickListener
    private lateinit var myOrdersAdapter: MyOrdersCarouselAdapter
    private lateinit var onViewAllOrdersClickListener: OnViewAllOrdersClickListener
    private lateinit var onDiscoverMoreStoresClickListener: OnDiscoverMoreStoresClickListener

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.my_orders_carousel_view, this, false)
        // Inflated without attaching, so it is added by hand before binding.
        addView(view)
        binding = MyOrdersCarouselViewBinding.bind(view)
    }

    private fun hideEmptyUI() {
        binding.emptyStateContainer.hide()
        binding.myOrdersRecyclerView.isVisible = true
        binding.viewAllTextView.isVisible = true
    }

    /**
     * Hides the list and View all link and wires the discover button to its listener.
     */
    fun renderEmptyUI() {
        binding.emptyStateContainer.isVisible = true
        binding.myOrdersRecyclerView.hide()
        binding.viewAllTextView.hide()

        binding.discoverMoreButton.setOnClickListener { onDiscoverMoreStoresClickListener.onDiscoverMoreStoresClicked() }
    }

    fun setOnDiscoverMoreStoresClickListener(listener: OnDiscoverMoreStoresClickListener) =
        apply {
            this.onDiscoverMoreStoresClickListener = listener
        }

    fun setOnOrderClickListener(listener: OnOrderClickListener) = apply {
        onOrderClickListener = listener
    }

    fun setOnViewAllClickListener(listener: OnViewAllOrdersClickListener) = apply {
        onViewAllOrdersClickListener = listener
    }

    fun setOrders(myOrders: List<AccountOrder>) {
        myOrdersAdapter.update(myOrders)
    }

    fun setTitle(title: String) = apply {
        binding.titleTextView.text = title
    }

    fun setupUi() = apply {

        hideEmptyUI()

        binding.viewAllTextView.setOnClickListener { onViewAllOrdersClickListener.onViewAllOrdersClicked() }

        // The lambda reads onOrderClickListener at tap time, so the listener may be set after
        // setupUi if it precedes the first tap.
        myOrdersAdapter = MyOrdersCarouselAdapter { orderId, isDeliveryInProgress ->
            onOrderClickListener.onOrderClicked(orderId, isDeliveryInProgress)
        }

        binding.myOrdersRecyclerView.adapter = myOrdersAdapter
        binding.myOrdersRecyclerView.isNestedScrollingEnabled = false
        // Let the parent intercept vertical drags so the page can still scroll
        binding.myOrdersRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            var initialX = 0f
            var initialY = 0f

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    // The parent is told not to steal the gesture so horizontal swipes reach the
                    // carousel; the start point is kept in screen coordinates.
                    MotionEvent.ACTION_DOWN -> {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                        initialX = e.rawX
                        initialY = e.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.rawX - initialX
                        val dy = e.rawY - initialY
                        // A move of dx = 10, dy = 30 hands the drag to the page; dx = 30, dy = 10
                        // stays with the carousel.
                        if (abs(dy) > abs(dx)) {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                // Never consumes the event, so the RecyclerView still scrolls and its items still
                // get taps.
                return false
            }
        })
    }
}

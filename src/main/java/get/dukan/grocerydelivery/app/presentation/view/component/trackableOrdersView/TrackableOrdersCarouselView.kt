/*
 * Shows trackable orders as a paged carousel, with a tab strip that has one empty tab per page.
 * The view builds its own adapter and forwards row clicks to whichever listener is set at click
 * time, so setTrackableOrderClickListener works before or after the data arrives.
 * setTrackableOrders stores the list, updates the adapter and rebuilds the tab mediator. Page
 * changes fire the visible-items callback, and getVisibleItems reads the current page from the
 * stored list.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.dallevik.core.util.hide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutTrackableOrdersCarouselViewBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.presentation.view.home.adapter.TrackableOrdersCarouselViewHolder

class TrackableOrdersCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Fails with a NullPointerException naming the id if the tab layout or the pager is missing
     * from the inflated layout.
     */
    private var binding: LayoutTrackableOrdersCarouselViewBinding = run {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_trackable_orders_carousel_view, this, false
        )
        addView(view)

        // Required children are looked up in layout order; the first missing one is reported by name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val tabs = requireChild<TabLayout>(R.id.trackable_orders_tab_layout)
        val pager = requireChild<ViewPager2>(R.id.trackable_orders_view_pager)
        LayoutTrackableOrdersCarouselViewBinding(tabs, pager)
    }

    private var trackableOrdersList: List<TrackableOrder> = emptyList()
    private var onVisibleItemsChanged: (() -> Unit)? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    var onTrackableOrderClickListener: TrackableOrdersCarouselViewHolder.OnTrackableOrderClickListener? =
        null
        private set

    fun setTrackableOrderClickListener(listener: TrackableOrdersCarouselViewHolder.OnTrackableOrderClickListener?): TrackableOrdersCarouselView = apply {
        onTrackableOrderClickListener = listener
    }

    /**
     * This property must stay above the init block. Kotlin runs initializers in declaration order,
     * so the adapter already exists when init assigns it to the pager.
     */
    private var trackableOrdersCarouselAdapter: TrackableOrdersCarouselAdapter? =
        TrackableOrdersCarouselAdapter(
            context = context,
            onTrackableOrderClickListener = { order, orderId, position ->
                onTrackableOrderClickListener?.onTrackableOrderClick(order, orderId, position)
            }
        )

    init {
        binding.pager.adapter = trackableOrdersCarouselAdapter

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // Only page selection sends the notification; the scroll-progress and scroll-state
            // callbacks do nothing.
            override fun onPageSelected(position: Int) {
                onVisibleItemsChanged?.invoke()
            }
        })
    }

    /**
     * Returns at most one pair: the current page's order and its index. With three orders on page
     * 1 it returns [(orders[1], 1)]. With no orders the index check fails and the list is empty.
     */
    fun getVisibleItems(): List<Pair<TrackableOrder, Int>> {
        val currentPosition = binding.pager.currentItem
        return if (currentPosition >= 0 && currentPosition < trackableOrdersList.size) {
            listOf(trackableOrdersList[currentPosition] to currentPosition)
        } else {
            emptyList()
        }
    }

    fun setOnVisibleItemsChanged(callback: () -> Unit): TrackableOrdersCarouselView = apply {
        onVisibleItemsChanged = callback
    }

    fun setTrackableOrders(trackableOrders: List<TrackableOrder>) {
        trackableOrdersList = trackableOrders
        
        if (trackableOrders.isEmpty()) {
            hideTrackableOrders()
        } else {
            showTrackableOrders()
        }

        trackableOrdersCarouselAdapter?.update(trackableOrders)

        // The old mediator is detached before a new one is made, because a mediator only builds
        // tabs from the adapter while it is attached. With one order, the tabs are hidden again
        // after showTrackableOrders made them visible; with zero orders, both the pager and the
        // tabs stay hidden.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        if (trackableOrders.size > 1) {
            binding.tabs.visibility = View.VISIBLE
            // The tab configuration callback is empty, so the tabs carry no text and only mark
            // pages.
            tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.also { it.attach() }
        } else {
            binding.tabs.hide()
        }
    }

    private fun hideTrackableOrders() {
        binding.pager.hide()
        binding.tabs.hide()
    }

    private fun showTrackableOrders() {
        binding.pager.visibility = View.VISIBLE
        binding.tabs.visibility = View.VISIBLE
    }

}

/*
 * Builds a fixed three-row home screen list holding a verticals selector, a trackable-orders
 * carousel and a highlighted-banners carousel, with each row's position set by positionConfig.
 * Because getItemViewType returns the position itself, a row's view type and its position are the
 * same number. onCreateViewHolder and onBindViewHolder each compare that number against the
 * configured values to pick the row. Each holder is an inner class that acts as its child view's
 * click listener and forwards events to the lambdas passed to this adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemHighlightedBannersCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemTrackableOrdersCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemVerticalsViewBinding
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner
import get.dukan.grocerydelivery.app.domain.model.order.TrackableOrder
import get.dukan.grocerydelivery.app.domain.model.vertical.SubVertical
import get.dukan.grocerydelivery.app.domain.model.vertical.Vertical
import get.dukan.grocerydelivery.app.presentation.view.component.highlightedBannersView.OnHighlightedBannerClickListener
import get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView.OnTrackableOrderClickListener
import get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView.TrackableOrdersCarouselView
import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.OnVerticalClickListener
import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.VerticalsView

class HomeMainAdapter(
    private val positionConfig: Map<String, Number>,
    private val displayedVerticalsCount: Int,
    private val verticalClickListener: (vertical: Vertical) -> Unit,
    private val subVerticalClickListener: (subVertical: SubVertical?) -> Unit,
    private val allSubVerticalsClickListener: () -> Unit,
    private val analyticsListener: (index: Int) -> Unit,
    private val trackableOrderClickListener: (position: Int) -> Unit,
    private val highlightedBannerClickListener: (banner: CoreBanner) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill these lists, and the row that shows them reads them only when it is bound. A
     * change appears once that row is rebound.
     */
    val verticals: MutableList<Vertical> = mutableListOf()
    val trackableOrders: MutableList<TrackableOrder> = mutableListOf()
    val highlightedBanners: MutableList<CoreBanner> = mutableListOf()
    /**
     * These are passed with verticals on every bind, so the verticals view can show the current
     * selection.
     */
    var selectedVertical: Vertical? = null
    var selectedSubVertical: SubVertical? = null
    /**
     * This is passed to the banners carousel together with the banners on each bind.
     */
    var autoScrollDelay: Int = 2000

    /**
     * Each field holds both the view type and the position of its row, and starts at 0, 1 or 2. If
     * two fields hold the same value, the verticals branch wins, then trackable orders.
     */
    private var verticalsViewType: Int = 0
    private var trackableOrdersViewType: Int = 1
    private var highlightedBannersViewType: Int = 2

    init {
        // An empty map keeps the defaults, and a non-empty map falls back to the same defaults for
        // missing keys. Number.toInt() drops any fraction. For example, {"verticals":2,
        // "trackable_orders":0, "highlighted_banners":1} puts trackable orders first and verticals
        // last.
        if (positionConfig.isNotEmpty()) {
            verticalsViewType = positionConfig.getOrDefault("verticals", 0).toInt()
            trackableOrdersViewType =
                positionConfig.getOrDefault("trackable_orders", 1).toInt()
            highlightedBannersViewType =
                positionConfig.getOrDefault("highlighted_banners", 2).toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first two branches build their bindings by hand. findChildViewById throws
        // NullPointerException with the resource name if the child is missing. Inflating with
        // attachToRoot false leaves RecyclerView to attach the row.
        return if (viewType == verticalsViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_verticals_view, parent, false)
            val verticalsView = ViewBindings.findChildViewById<VerticalsView>(view, R.id.verticals_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.verticals_view)
                )
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            val binding = ItemVerticalsViewBinding(view as ConstraintLayout, verticalsView)
            VerticalsViewHolder(binding)
        } else if (viewType == trackableOrdersViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_trackable_orders_carousel, parent, false)
            val carouselView = ViewBindings.findChildViewById<TrackableOrdersCarouselView>(
                view,
                R.id.trackable_order_carousel_view
            ) ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.trackable_order_carousel_view)
            )
            val binding = ItemTrackableOrdersCarouselBinding(view as ConstraintLayout, carouselView)
            TrackableOrdersCarouselViewHolder(binding)
        } else {
            // Any view type that matches neither of the first two fields falls through here, so an
            // unrecognised value still produces a banners holder.
            val binding = ItemHighlightedBannersCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            HighlightedBannersCarouselViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Matching uses the position because it equals the view type, so each cast matches the
        // holder that onCreateViewHolder built for that value. The holder is passed as the click
        // listener on every bind. A position that matches no field is left unbound.
        if (position == verticalsViewType) {
            (holder as VerticalsViewHolder).binding.verticalsView
                .setDisplayedVerticalsCount(displayedVerticalsCount)
                .setVerticalsAdapter()
                .setVerticalClickListener(holder)
                .setVerticals(
                    verticals,
                    selectedVertical,
                    selectedSubVertical
                )
        } else if (position == trackableOrdersViewType) {
            (holder as TrackableOrdersCarouselViewHolder).binding.trackableOrdersCarouselView
                .setTrackableOrderClickListener(holder)
                .setTrackableOrders(trackableOrders)
        } else if (position == highlightedBannersViewType) {
            (holder as HighlightedBannersCarouselViewHolder).binding.bannersCarouselView
                .setHighlightedBanners(highlightedBanners, autoScrollDelay)
                .setOnBannerClickListener(holder)
                .setIsEnabledForAnalytics(true)
        }
    }

    /**
     * The count is always three rows, whatever the lists contain. An empty list still gets its
     * row.
     */
    override fun getItemCount(): Int = 3

    /**
     * The position is returned as the view type, so RecyclerView never recycles a holder from one
     * row into another.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Each callback forwards directly to the matching constructor lambda. Being an inner class
     * lets the holder reach those lambdas.
     */
    inner class VerticalsViewHolder(val binding: ItemVerticalsViewBinding) : RecyclerView.ViewHolder(binding.rootLayout), OnVerticalClickListener {
        override fun onVerticalClicked(vertical: Vertical) {
            verticalClickListener(vertical)
        }

        override fun onSubVerticalClicked(subVertical: SubVertical?) {
            subVerticalClickListener(subVertical)
        }

        override fun onAllSubVerticalsClicked() {
            allSubVerticalsClickListener()
        }

        override fun onAnalyticsTriggered(index: Int) {
            analyticsListener(index)
        }
    }

    inner class TrackableOrdersCarouselViewHolder(val binding: ItemTrackableOrdersCarouselBinding) :
        RecyclerView.ViewHolder(binding.rootLayout),
        OnTrackableOrderClickListener {

        override fun onTrackableOrderClicked(position: Int) {
            trackableOrderClickListener(position)
        }
    }

    inner class HighlightedBannersCarouselViewHolder(val binding: ItemHighlightedBannersCarouselBinding) : RecyclerView.ViewHolder(binding.rootLayout), OnHighlightedBannerClickListener {
        override fun onHighlightedBannerClicked(banner: CoreBanner) {
            highlightedBannerClickListener(banner)
        }
    }
}

/*
 * Feeds a RecyclerView with a mixed list of LegoContentItem components and turns taps and
 * on-screen visibility into analytics Bundles. The components include banners, vertical grids and
 * lists, store swimlanes, order carousels, account entries and search results. update and
 * appendItems change the list. getItemViewType maps each subtype to a LegoScreenComponents
 * ordinal, onCreateViewHolder inflates the layout for that ordinal, and onBindViewHolder casts the
 * item back to the subtype its holder expects. Visible children flow through
 * collectAnalyticsBundles into buildAnalyticsBundle and reach callers via onItemsViewed or
 * onItemClicked, while taps go to the optional constructor lambdas.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.enum_.ButtonType
import com.dallevik.core.enum_.LegoScreenComponents
import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.calculateSpanWidth
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAccountDetailsBinding
import get.dukan.grocerydelivery.app.databinding.ItemAppVersionBinding
import get.dukan.grocerydelivery.app.databinding.ItemBannerCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemBillboardBannerBinding
import get.dukan.grocerydelivery.app.databinding.ItemGenericVendorSwimlaneBinding
import get.dukan.grocerydelivery.app.databinding.ItemHeroVendorsSwimlaneBinding
import get.dukan.grocerydelivery.app.databinding.ItemMatrixSwimlaneBinding
import get.dukan.grocerydelivery.app.databinding.ItemMyAccountCariPrizeBinding
import get.dukan.grocerydelivery.app.databinding.ItemMyAccountCariUnlimitedBinding
import get.dukan.grocerydelivery.app.databinding.ItemMyFavouriteStoresCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemMyGenericAccountEntryBinding
import get.dukan.grocerydelivery.app.databinding.ItemMyOrdersCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemNoContentBinding
import get.dukan.grocerydelivery.app.databinding.ItemPromotionalBannerBinding
import get.dukan.grocerydelivery.app.databinding.ItemSearchStoreBinding
import get.dukan.grocerydelivery.app.databinding.ItemStoreBannerBinding
import get.dukan.grocerydelivery.app.databinding.ItemTrackableOrdersCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemVendorNotFoundBannerBinding
import get.dukan.grocerydelivery.app.databinding.ItemVerticalsListViewBinding
import get.dukan.grocerydelivery.app.databinding.ItemVerticalsMosaicBinding
import get.dukan.grocerydelivery.app.databinding.ItemWideVendorSwimlaneBinding
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.domain.model.lego.BannerCarouselItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.OrderSwimlaneItem
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType
import get.dukan.grocerydelivery.app.domain.model.store.SearchStoreProduct
import get.dukan.grocerydelivery.app.presentation.util.dpToPx
import get.dukan.grocerydelivery.app.presentation.util.dpToPxFloat
import get.dukan.grocerydelivery.app.presentation.util.formatDecimal
import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfo
import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalsMosaicView
import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.OnVerticalClickListener
import get.dukan.grocerydelivery.app.presentation.view.home.adapter.BannerCarouselHolder
import get.dukan.grocerydelivery.app.presentation.view.home.adapter.NoContentHolder
import get.dukan.grocerydelivery.app.presentation.view.home.adapter.TrackableOrdersCarouselViewHolder
import get.dukan.grocerydelivery.app.presentation.view.hub.adapter.StoreViewHolder
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.adapter.StoreSearchProductAdapter

/**
 * Every callback except onStoreFavouriteClick may be null, and a null callback turns that
 * interaction into a no-op through the ?.invoke calls below. displayedVerticalsCount defaults to
 * 10 and is handed unchanged to each VerticalsListViewHolder. The constructor context is read only
 * when binding search store products, where it is unwrapped to find its Activity; other branches
 * use the row view's own context.
 */
class LegoComponentsAdapter(
    val onBannerClick: ((String?) -> Unit)? = null,
    val onItemsViewed: ((Int, LegoContentItem, List<Bundle>) -> Unit)? = null,
    val onVerticalClick: ((Vertical) -> Unit)? = null,
    val onStoreClick: ((Store, Int) -> Unit)? = null,
    val onHeroClick: ((Store, Int) -> Unit)? = null,
    val onWideClick: ((Store, Int) -> Unit)? = null,
    val onMatrixClick: ((Store, Int) -> Unit)? = null,
    private val displayedVerticalsCount: Int? = 10,
    val onTrackableOrderClick: ((TrackableOrder) -> Unit)? = null,
    val onVendorNotFoundClick: (() -> Unit)? = null,
    val onVendorClick: ((Store) -> Unit)? = null,
    val onBannerCarouselClick: ((BannerCarouselItem, Int) -> Unit)? = null,
    private val onStoreFavouriteClick: (Store, Int, Boolean) -> Unit,
    val onLoginClick: (() -> Unit)? = null,
    val onEditProfileClick: (() -> Unit)? = null,
    val onOrderClick: ((String) -> Unit)? = null,
    val onViewAllOrdersClick: (() -> Unit)? = null,
    val onDiscoverMoreStoresClick: (() -> Unit)? = null,
    val onFavouriteStoreClick: ((String?) -> Unit)? = null,
    val onViewAllFavouritesClick: (() -> Unit)? = null,
    val onLogoutClick: (() -> Unit)? = null,
    val onCariUnlimitedClick: (() -> Unit)? = null,
    val onAccountEntryClick: ((Any?, Any?) -> Unit)? = null,
    internal val onSearchStoreClick: ((LegoContentItem.SearchStore) -> Unit)? = null,
    val onSearchStoreFavouriteClick: ((LegoContentItem.SearchStore, Boolean) -> Unit)? = null,
    private val onSearchProductClick: ((LegoContentItem.SearchStore, SearchStoreProduct) -> Unit)? = null,
    internal val onViewAllProductsClick: ((LegoContentItem.SearchStore) -> Unit)? = null,
    var onSelectionChanged: ((Vertical?) -> Unit)? = null,
    val onItemClicked: ((Int, LegoContentItem, List<Bundle>) -> Unit)? = null,
    private val context: Context? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Backing list read by getItemCount, getItemViewType, onBindViewHolder and every visibility
    // callback. update and appendItems change it and also notify RecyclerView; editing it directly
    // needs a matching notify call, or the positions RecyclerView holds stop matching this list.
    val items = ArrayList<LegoContentItem>()
    // Passed to the verticals list on every bind together with its data. Nothing in this adapter
    // assigns it, so the caller sets it and then rebinds the row to change what the list receives.
    var selectedVertical: Vertical? = null

    // Adapter position of the most recently bound VerticalsList row, written during binding. It
    // stays null until such a row binds, and update does not reset it.
    var verticalsListPosition: Int? = null
    // Adapter position of the most recently bound trackable orders row, written on each bind of
    // that holder and never cleared by update or appendItems.
    var trackableOrdersPosition: Int? = null
    // Orders for the trackable orders carousel. The TrackableOrders item supplies none itself, so
    // the caller sets this before the row binds; while it is null a bind leaves the carousel with
    // whatever orders it already held.
    var trackableOrders: List<TrackableOrder>? = null

    // Analytics builders live in the companion so they can run without an adapter instance,
    // including from holders declared outside this class such as the two carousel holders.
    companion object {
        /**
         * Builds one Bundle per visible child of the holder's view, choosing the view by holder
         * class. Each visible entry is a (data, position) pair passed to buildAnalyticsBundle
         * together with the component item. Entries whose data does not fit the item give null and
         * are dropped, so the list can be shorter than the visible count. Holder classes with no
         * branch, for example ProfileViewHolder or VersionLabelViewHolder, yield an empty list.
         */
        fun collectAnalyticsBundles(
            holder: RecyclerView.ViewHolder,
            item: LegoContentItem,
            position: Int
        ): ArrayList<Bundle> {
            // Bundles are appended in the order getVisibleItems returns its pairs, so that order
            // carries through to onItemsViewed.
            val bundles = ArrayList<Bundle>()
            when (holder) {
                is BillboardViewHolder -> {
                    // A billboard has no children, so exactly one bundle is built from null data
                    // at position 0; buildAnalyticsBundle returns null for this kind whenever data
                    // is non-null.
                    buildAnalyticsBundle(item, null, 0)?.let { bundles.add(it) }
                }

                is VerticalsMosaicHolder -> {
                    // Each pair holds a Vertical and its linear index in the mosaic, which
                    // buildAnalyticsBundle splits into a row and a column using itemsPerRow.
                    val visibleItems = holder.binding.verticalsMosaicView.getVisibleItems()
                    for (visibleItem in visibleItems) {
                        val data = visibleItem.first
                        val pos = visibleItem.second
                        buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                    }
                }

                is HeroVendorSwimlaneHolder -> {
                    // Hero pairs carry a Store and its index in the lane. Data that is not a Store
                    // makes buildAnalyticsBundle return null, and nothing is added for it.
                    val visibleItems = holder.binding.swimlaneView.getVisibleItems()
                    for (visibleItem in visibleItems) {
                        val data = visibleItem.first
                        val pos = visibleItem.second
                        buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                    }
                }

                is GenericVendorSwimlaneHolder -> {
                    // Generic lane pairs are handled like the hero lane, but the bundle gets a
                    // different set of meta__ keys.
                    val visibleItems = holder.binding.swimlaneView.getVisibleItems()
                    for (visibleItem in visibleItems) {
                        val data = visibleItem.first
                        val pos = visibleItem.second
                        buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                    }
                }

                is MatrixVendorSwimlaneHolder -> {
                    // Matrix positions are linear indexes across the whole grid;
                    // buildAnalyticsBundle turns them into row and column using itemsPerColumn.
                    val visibleItems = holder.binding.swimlaneView.getVisibleItems()
                    for (visibleItem in visibleItems) {
                        val data = visibleItem.first
                        val pos = visibleItem.second
                        buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                    }
                }

                is BannerCarouselHolder -> {
                    // Banner carousel positions become item_column_index, and the row index is
                    // fixed at 0.
                    val visibleItems = holder.binding.carouselView.getVisibleItems()
                    for (visibleItem in visibleItems) {
                        val data = visibleItem.first
                        val pos = visibleItem.second
                        buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                    }
                }

                is LegoComponentsAdapter.VerticalsListViewHolder -> {
                    // Visible verticals of the horizontal list; only Vertical data produces a
                    // bundle, with the list index as its column.
                    val visibleItems = holder.binding.verticalsView.getVisibleItems()
                    for (visibleItem in visibleItems) {
                        val data = visibleItem.first
                        val pos = visibleItem.second
                        buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                    }
                }

                is BannerViewHolder -> {
                    // A promotional banner is a single view, handled the same way as the
                    // billboard: one bundle built from null data.
                    buildAnalyticsBundle(item, null, 0)?.let { bundles.add(it) }
                }

                is WideVendorSwimlaneHolder -> {
                    // Wide lane pairs carry a Store and its lane index and produce the fullest set
                    // of store meta__ keys.
                    val visibleItems = holder.binding.swimlaneView.getVisibleItems()
                    for (visibleItem in visibleItems) {
                        val data = visibleItem.first
                        val pos = visibleItem.second
                        buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                    }
                }

                is TrackableOrdersCarouselViewHolder -> {
                    val visibleItems = holder.binding.carouselView.getVisibleItems()
                    // The isNotEmpty check only guards the loop. An empty carousel still yields an
                    // empty list, unlike the favourite and order swimlanes below, which add one
                    // entry even when nothing is visible.
                    if (visibleItems.isNotEmpty()) {
                        for (pair in visibleItems) {
                            val (data, pos) = pair
                            buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                        }
                    }
                }

                is StoreViewHolder -> {
                    // A single store row is not a lane, so its own adapter position is passed on
                    // and becomes item_row_index. An item that is not a Vendor yields no bundle.
                    val vendor = item as? LegoContentItem.Vendor
                    vendor?.store?.let { vendorItem ->
                        buildAnalyticsBundle(item, vendorItem, position)?.let { bundles.add(it) }
                    }
                }

                is MyFavouriteSwimlaneHolder -> {
                    val visibleItems = holder.binding.swimlaneView.getVisibleItems()
                    // With no favourite visible, one call is still made with null data. For
                    // MyFavouritesSwimlane that returns an empty Bundle rather than null, so
                    // onItemsViewed receives a single empty Bundle.
                    if (visibleItems.isEmpty()) {
                        buildAnalyticsBundle(item, null, 0)?.let { bundles.add(it) }
                    } else {
                        for (visibleItem in visibleItems) {
                            val data = visibleItem.first
                            val pos = visibleItem.second
                            buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                        }
                    }
                }

                is MyOrdersSwimlaneViewHolder -> {
                    val visibleItems = holder.binding.swimlaneView.getVisibleItems()
                    // Same fallback as the favourites lane: an empty visible set still produces
                    // one empty Bundle for MyOrdersSwimlane.
                    if (visibleItems.isEmpty()) {
                        buildAnalyticsBundle(item, null, 0)?.let { bundles.add(it) }
                    } else {
                        for (visibleItem in visibleItems) {
                            val data = visibleItem.first
                            val pos = visibleItem.second
                            buildAnalyticsBundle(item, data, pos)?.let { bundles.add(it) }
                        }
                    }
                }
                is MyAccountCariUnlimitedViewHolder -> {
                    // A single-view account entry gets one bundle built from null data, the only
                    // shape buildAnalyticsBundle accepts for this kind.
                    buildAnalyticsBundle(item, null, 0)?.let { bundles.add(it) }
                }
            }
            return bundles
        }

        /**
         * Flattens one component, plus an optional child, into a Bundle. It always sets item_type
         * and the row and column indexes, and usually item_id, item_name and action_url, followed
         * by kind-specific meta__ keys. It returns null when the data does not fit: lane kinds
         * need a child of the expected class, and single-view kinds need null. The favourites and
         * orders swimlanes never return null, since unmatched data leaves their Bundle empty.
         */
        fun buildAnalyticsBundle(
            item: LegoContentItem,
            data: Any?,
            position: Int
        ): Bundle? {
            // apply is inline, so each return null inside this block returns from
            // buildAnalyticsBundle itself and the partly filled Bundle is discarded.
            return Bundle().apply {
                when (item) {
                    is LegoContentItem.BannerCarousel -> {
                        // A missing id becomes 0. The carousel counts as one row, so the child
                        // position becomes the column.
                        val bannerItem = data as? BannerCarouselItem ?: return null
                        putInt("item_id", bannerItem.id?.toInt() ?: 0)
                        putString("item_name", "banner_carousel")
                        putString("item_type", "banner")
                        putString("action_url", bannerItem.action)
                        putInt("item_row_index", 0)
                        putInt("item_column_index", position)
                    }

                    is LegoContentItem.BillboardBanner -> {
                        // Any non-null data is a mismatched call for this single-view kind, and
                        // null is returned.
                        if (data != null) return null
                        // The billboard takes item_name from componentType, while the plain Banner
                        // below writes a fixed name.
                        putInt("item_id", item.componentId?.toInt() ?: 0)
                        putString("item_name", item.componentType)
                        putString("item_type", "banner")
                        // A null action becomes an empty string, so action_url is always a String
                        // for this kind.
                        putString("action_url", item.action ?: "")
                        putInt("item_row_index", 0)
                        putInt("item_column_index", 0)
                    }

                    is LegoContentItem.Banner -> {
                        if (data != null) return null
                        putInt("item_id", item.componentId?.toInt() ?: 0)
                        putString("item_name", "banner")
                        putString("item_type", "banner")
                        putString("action_url", item.action ?: "")
                        putInt("item_row_index", 0)
                        putInt("item_column_index", 0)
                    }

                    is LegoContentItem.VerticalsMosaic -> {
                        val vertical = data as? Vertical ?: return null
                        // itemsPerRow must be non-zero, because the position is divided by it and
                        // taken modulo it below.
                        val itemsPerRow = item.itemsPerRow
                        putInt("item_id", vertical.id)
                        putString("item_name", vertical.title)
                        putString("item_type", "vertical")
                        putString("action_url", vertical.action)
                        // Example: with itemsPerRow 4, position 6 gives row 6 / 4 = 1 and column 6
                        // % 4 = 2.
                        putInt("item_row_index", position / itemsPerRow)
                        putInt("item_column_index", position % itemsPerRow)
                        // meta__type is written for mosaic verticals only; the verticals list
                        // branch below omits it.
                        putString("meta__type", vertical.type.value)
                    }

                    is LegoContentItem.VerticalsList -> {
                        // The verticals list is one horizontal row, so the position becomes the
                        // column and the row is 0.
                        val vertical = data as? Vertical ?: return null
                        putInt("item_id", vertical.id)
                        putString("item_name", vertical.title)
                        putString("item_type", "vertical")
                        putString("action_url", vertical.action)
                        putInt("item_row_index", 0)
                        putInt("item_column_index", position)
                    }

                    is LegoContentItem.HeroVendorSwimlane -> {
                        // Hero entries report rating and delivery fee but no delivery time. The
                        // generic lane reports delivery time but no rating or fee, so the set of
                        // keys depends on the lane kind that sent the bundle.
                        val store = data as? Store ?: return null
                        putInt("item_id", store.id)
                        putString("item_name", store.name)
                        putString("item_type", "store")
                        putString("action_url", store.action)
                        putInt("item_row_index", 0)
                        putInt("item_column_index", position)
                        putInt("meta__vendor_id", store.vendorId)
                        putBoolean("meta__is_favorite", store.isFavorite)
                        putBoolean("meta__is_open", store.isOpen)
                        putBoolean("meta__is_out_of_range", store.isOutOfRange)
                        putString("meta__currency_code", store.currencyCode)
                        putDouble("meta__visible_info__average_rating", store.averageRating)
                        putDouble("meta__visible_info__delivery_fee", store.deliveryFee)
                        putBoolean("meta__visible_info__has_cari_unlimited", store.hasCariUnlimited())
                    }

                    is LegoContentItem.GenericVendorSwimlane -> {
                        // The generic lane writes store identity, status flags, currency and
                        // delivery time, but no rating or delivery fee.
                        val store = data as? Store ?: return null
                        putInt("item_id", store.id)
                        putString("item_name", store.name)
                        putString("item_type", "store")
                        putString("action_url", store.action)
                        putInt("item_row_index", 0)
                        putInt("item_column_index", position)
                        putInt("meta__vendor_id", store.vendorId)
                        putBoolean("meta__is_favorite", store.isFavorite)
                        putBoolean("meta__is_open", store.isOpen)
                        putBoolean("meta__is_out_of_range", store.isOutOfRange)
                        putString("meta__currency_code", store.currencyCode)
                        putString("meta__visible_info__order_delivery_time", store.deliveryTime)
                        putBoolean("meta__visible_info__has_cari_unlimited", store.hasCariUnlimited())
                    }

                    is LegoContentItem.MatrixVendorSwimlane -> {
                        val store = data as? Store ?: return null
                        // itemsPerColumn must be non-zero. Positions count down each column first:
                        // with itemsPerColumn 3, position 7 gives row 7 % 3 = 1 and column 7 / 3 =
                        // 2, which is the reverse of the mosaic split above.
                        val itemsPerColumn = item.itemsPerColumn
                        putInt("item_id", store.id)
                        putString("item_name", store.name)
                        putString("item_type", "store")
                        putString("action_url", store.action)
                        putInt("item_row_index", position % itemsPerColumn)
                        putInt("item_column_index", position / itemsPerColumn)
                        putInt("meta__vendor_id", store.vendorId)
                        putBoolean("meta__is_favorite", store.isFavorite)
                        putBoolean("meta__is_open", store.isOpen)
                        putBoolean("meta__is_out_of_range", store.isOutOfRange)
                        putString("meta__currency_code", store.currencyCode)
                        putDouble("meta__visible_info__average_rating", store.averageRating)
                        putDouble("meta__visible_info__delivery_fee", store.deliveryFee)
                        putString("meta__visible_info__order_delivery_time", store.deliveryTime)
                        putBoolean("meta__visible_info__has_cari_unlimited", store.hasCariUnlimited())
                    }

                    is LegoContentItem.WideVendorSwimlane -> {
                        // Wide entries carry the same store keys as the matrix lane but always sit
                        // in row 0, with the lane index as the column.
                        val store = data as? Store ?: return null
                        putInt("item_id", store.id)
                        putString("item_name", store.name)
                        putString("item_type", "store")
                        putString("action_url", store.action)
                        putInt("item_row_index", 0)
                        putInt("item_column_index", position)
                        putInt("meta__vendor_id", store.vendorId)
                        putBoolean("meta__is_favorite", store.isFavorite)
                        putBoolean("meta__is_open", store.isOpen)
                        putBoolean("meta__is_out_of_range", store.isOutOfRange)
                        putString("meta__currency_code", store.currencyCode)
                        putDouble("meta__visible_info__average_rating", store.averageRating)
                        putDouble("meta__visible_info__delivery_fee", store.deliveryFee)
                        putString("meta__visible_info__order_delivery_time", store.deliveryTime)
                        putBoolean("meta__visible_info__has_cari_unlimited", store.hasCariUnlimited())
                    }

                    is LegoContentItem.TrackableOrders -> {
                        // Order bundles have no action_url. meta__code holds the numeric status
                        // and meta__type the order type's value.
                        val order = data as? TrackableOrder ?: return null
                        putInt("item_id", order.id)
                        putString("item_name", order.storeName)
                        putString("item_type", "order")
                        putInt("item_row_index", 0)
                        putInt("item_column_index", position)
                        putInt("meta__code", order.status)
                        putString("meta__status_name", order.statusName)
                        putString("meta__type", order.type.value)
                    }

                    is LegoContentItem.Vendor -> {
                        // Single store rows stack vertically, so the position from
                        // collectAnalyticsBundles becomes the row and the column is 0. No currency
                        // code is written for this kind.
                        val store = data as? Store ?: return null
                        putInt("item_id", store.id)
                        putString("item_name", store.name)
                        putString("item_type", "store")
                        putString("action_url", store.action)
                        putInt("item_row_index", position)
                        putInt("item_column_index", 0)
                        putInt("meta__vendor_id", store.vendorId)
                        putDouble("meta__visible_info__average_rating", store.averageRating)
                        putDouble("meta__visible_info__delivery_fee", store.deliveryFee)
                        putBoolean("meta__visible_info__has_cari_unlimited", store.hasCariUnlimited())
                        putString("meta__visible_info__order_delivery_time", store.deliveryTime)
                        putBoolean("meta__is_favorite", store.isFavorite)
                        putBoolean("meta__is_open", store.isOpen)
                        putBoolean("meta__is_out_of_range", store.isOutOfRange)
                    }

                    // Without a visible favourite the bundle is returned empty
                    is LegoContentItem.MyFavouritesSwimlane -> {
                        val store = data as? FavouriteStore
                        if (store != null) {
                            putInt("item_id", store.id)
                            putString("item_name", store.name)
                            putString("item_type", "store")
                            putString("action_url", store.action)
                            putInt("item_row_index", 0)
                            putInt("item_column_index", position)
                            putInt("meta__vendor_id", store.vendorId)
                            // meta__is_favorite is written as true for every entry rather than
                            // read from the store, and the rating comes from averageRatings.
                            putBoolean("meta__is_favorite", true)
                            putString("meta__currency_code", store.currencyCode)
                            putDouble("meta__visible_info__average_rating", store.averageRatings)
                            putString("meta__visible_info__order_delivery_time", store.orderDeliveryTime)
                        }
                    }

                    // Without a visible order the bundle is returned empty
                    is LegoContentItem.MyOrdersSwimlane -> {
                        val order = data as? OrderSwimlaneItem
                        if (order != null) {
                            // A null id becomes 0 and a null status becomes -1 after toInt, and
                            // meta__status_name is always an empty string. Unlike the trackable
                            // orders branch, no item_name is set.
                            putInt("item_id", order.id?.toInt() ?: 0)
                            putString("item_type", "order")
                            putString("action_url", order.action)
                            putInt("item_row_index", 0)
                            putInt("item_column_index", position)
                            putInt("meta__status", order.status?.toInt() ?: -1)
                            putString("meta__status_name", "")
                        }
                    }

                    is LegoContentItem.MyAccountCariUnlimited -> {
                        // Account entries have no id, so item_id is 0 and item_type alone tells
                        // the entry kinds apart.
                        if (data != null) return null
                        putInt("item_id", 0)
                        putString("item_type", "cari_unlimited")
                        putString("action_url", item.action ?: "")
                        putInt("item_row_index", 0)
                        putInt("item_column_index", 0)
                    }

                    is LegoContentItem.MyAccountCariPrized -> {
                        // Same shape as the unlimited entry, told apart only by item_type.
                        if (data != null) return null
                        putInt("item_id", 0)
                        putString("item_type", "cari_prize")
                        putString("action_url", item.action ?: "")
                        putInt("item_row_index", 0)
                        putInt("item_column_index", 0)
                    }

                    else -> {
                        // Fallback for kinds with no branch above. item_id uses componentId or,
                        // failing that, the item's hashCode; item_name is the Kotlin class simple
                        // name; the position becomes the row. This branch ignores data and never
                        // returns null.
                        putInt("item_id", item.componentId?.toInt() ?: item.hashCode())
                        putString("item_name", item::class.simpleName)
                        putString("item_type", "generic")
                        putString("action_url", null)
                        putInt("item_row_index", position)
                        putInt("item_column_index", 0)
                    }
                }
            }
        }
    }

    // Replaces the whole list, so every row rebinds and no item animations run. The elements are
    // copied into items, so later changes to the argument list do not reach the adapter.
    fun update(items: List<LegoContentItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun appendItems(items: List<LegoContentItem>) {
        // startPos is read before addAll, so the announced range starts at the first new row. For
        // example, with 5 existing items and 3 appended, rows 5 to 7 are announced. An empty list
        // announces a zero-length range.
        val startPos = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(startPos, items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // View types are ordinals of LegoScreenComponents
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a LegoContentItem subtype fails to compile until
        // it is given a number here. Each number must reach the branch in onCreateViewHolder that
        // builds the holder whose bind branch casts to this subtype; otherwise the cast in
        // onBindViewHolder throws ClassCastException. Number 27 has no branch there and gets the
        // no-content holder.
        return when (items[position]) {
            is LegoContentItem.BillboardBanner -> 0

            is LegoContentItem.VerticalsMosaic -> 1

            is LegoContentItem.TrackableOrders -> 2

            is LegoContentItem.HeroVendorSwimlane -> 14

            is LegoContentItem.GenericVendorSwimlane -> 13

            is LegoContentItem.MatrixVendorSwimlane -> 15

            is LegoContentItem.WideVendorSwimlane -> 12

            is LegoContentItem.Vendor -> 17

            is LegoContentItem.VendorNotFoundBanner -> 16

            is LegoContentItem.BannerCarousel -> 3

            is LegoContentItem.VerticalsList -> 11

            is LegoContentItem.Banner -> 4

            is LegoContentItem.LegoNoContentItem -> 27

            is LegoContentItem.ProfileSection -> 19

            is LegoContentItem.MyOrdersSwimlane -> 20

            is LegoContentItem.MyFavouritesSwimlane -> 21

            is LegoContentItem.MyAccountGenericEntry -> 24

            is LegoContentItem.VersionLabel -> 26

            is LegoContentItem.MyAccountCariPrized -> 22

            is LegoContentItem.MyAccountCariUnlimited -> 23

            is LegoContentItem.SearchStore -> 25
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, and each branch casts the item to the subtype
        // getItemViewType pairs with that holder. NoContentHolder has no branch, so those rows
        // bind nothing. Recycled holders keep the views and listeners of earlier rows, so branches
        // reset the visibilities, texts and listeners they rely on.
        val item = items[position]
        when (holder) {
            is BillboardViewHolder -> {
                val banner = item as LegoContentItem.BillboardBanner
                // The first row gets a 0 top margin and a 10 dp bottom margin; every other row
                // gets 10 dp on both sides. Reassigning the params to itemView applies the change.
                val layoutParam = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    layoutParam.topMargin = 0
                    layoutParam.bottomMargin = 10.dpToPx()
                } else {
                    layoutParam.topMargin = 10.dpToPx()
                    layoutParam.bottomMargin = 10.dpToPx()
                }
                holder.itemView.layoutParams = layoutParam

                holder.binding.billboardView.setBanner(banner.imageUrl)
                    .setOnBillboardBannerClickListener {
                        // The position is read at click time because the row may have moved since
                        // binding. If the holder no longer has a position, only the analytics call
                        // is skipped; onBannerClick still fires with the action.
                        val adapterPosition = holder.bindingAdapterPosition
                        val bundle = buildAnalyticsBundle(banner, null, 0)
                        if (adapterPosition != RecyclerView.NO_POSITION && bundle != null) {
                            onItemClicked?.invoke(adapterPosition, banner, arrayListOf(bundle))
                        }
                        onBannerClick?.invoke(banner.action)
                    }
            }

            is VerticalsMosaicHolder -> {
                val mosaic = item as LegoContentItem.VerticalsMosaic
                // The span count comes from itemsPerRow, the same value buildAnalyticsBundle uses
                // to split indexes into rows and columns. Null verticals are dropped before
                // display.
                holder.binding.verticalsMosaicView
                    .setSpanCount(mosaic.itemsPerRow)
                    .setVerticalMosaic(mosaic.verticals.filterNotNull())
                    .setOnVisibleItemsChanged {
                        // The item is looked up again at the current position instead of reusing
                        // the bound item, so the bundles describe whichever component sits there
                        // when visibility changes.
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val component = items[adapterPosition]
                            onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(holder, component, adapterPosition))
                        }
                    }
                    .setOnItemClickListener(object : VerticalsMosaicView.OnItemClickListener {
                        // Only the Vertical reaches onVerticalClick; the id, name and action
                        // arguments are ignored.
                        override fun onItemClicked(vertical: Vertical, verticalId: Int?, verticalName: String?, action: String?) {
                            onVerticalClick?.invoke(vertical)
                        }
                    })
            }

            is TrackableOrdersCarouselViewHolder -> {
                // Overwrites the stored position on every bind of this row.
                trackableOrdersPosition = holder.bindingAdapterPosition
                val orders = trackableOrders
                if (orders != null) {
                    // The click listener is cleared while the carousel is refilled. It is
                    // reattached below, outside the null check, so taps reach
                    // onTrackableOrderClick even when trackableOrders is null and the carousel
                    // still shows earlier orders.
                    holder.binding.carouselView
                        .setTrackableOrderClickListener(null)
                        .setOnVisibleItemsChanged { holder.onVisibleItemsChanged(holder) }
                        .setTrackableOrders(orders)
                }
                holder.binding.carouselView.setTrackableOrderClickListener { order, _, _ ->
                    onTrackableOrderClick?.invoke(order)
                }
            }

            is HeroVendorSwimlaneHolder -> {
                val swimlane = item as LegoContentItem.HeroVendorSwimlane
                // Only the Store and its lane index reach onHeroClick; the middle listener
                // argument is ignored. Null vendors are dropped before display.
                holder.binding.swimlaneView
                    .setHeroTitle(swimlane.title)
                    .setHeroBackground(swimlane.backgroundColor)
                    .setOnVisibleItemsChanged {
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val component = items[adapterPosition]
                            onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(holder, component, adapterPosition))
                        }
                    }
                    .setOnItemClickListener { store, _, index ->
                        onHeroClick?.invoke(store, index)
                    }
                    .setHeroVendors(swimlane.data.filterNotNull())
            }

            is GenericVendorSwimlaneHolder -> {
                val swimlane = item as LegoContentItem.GenericVendorSwimlane
                // Title, portrait image and non-null vendors come from the lane item. The tap
                // index comes from the view's listener and goes to onStoreClick.
                holder.binding.swimlaneView
                    .setGenericSwimlaneTitle(swimlane.title)
                    .setGenericSwimlanePortraitImage(swimlane.portraitUrl)
                    .setGenericVendors(swimlane.data.filterNotNull())
                    .setOnVisibleItemsChanged {
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val component = items[adapterPosition]
                            onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(holder, component, adapterPosition))
                        }
                    }
                    .setOnItemClickListener { store, _, index ->
                        onStoreClick?.invoke(store, index)
                    }

            }

            is MatrixVendorSwimlaneHolder -> {
                val swimlane = item as LegoContentItem.MatrixVendorSwimlane
                // The matrix view receives itemsPerColumn together with the stores, the same value
                // buildAnalyticsBundle uses for its row and column split.
                holder.binding.swimlaneView
                    .setMatrixSwimlaneTitle(swimlane.title)
                    .setOnItemClickListener { store, _, index ->
                        onMatrixClick?.invoke(store, index)
                    }
                    .setOnVisibleItemsChanged {
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val component = items[adapterPosition]
                            onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(holder, component, adapterPosition))
                        }
                    }
                    .setMatrixSwimlaneStores(swimlane.itemsPerColumn, swimlane.data.filterNotNull())
            }

            is BannerCarouselHolder -> {
                val carousel = item as LegoContentItem.BannerCarousel
                val data = carousel.data
                // rotationPeriod is passed to the carousel along with the non-null items.
                val rotationPeriod = carousel.rotationPeriod

                // Visibility changes call holder.onVisibleItemsChanged with the holder itself.
                // This holder was built in onCreateViewHolder with a lambda that reports visible
                // items through onItemsViewed.
                holder.binding.carouselView
                    .setOnItemClickListener(null)
                    .setOnVisibleItemsChanged { holder.onVisibleItemsChanged(holder) }
                    .setBannerCarouselItems(data.filterNotNull(), rotationPeriod)
                // The listener is cleared before the items are set and attached again afterwards;
                // only the banner item and its index reach onBannerCarouselClick.
                holder.binding.carouselView.setOnItemClickListener { bannerItem, _, _, index ->
                    onBannerCarouselClick?.invoke(bannerItem, index)
                }
            }

            is VerticalsListViewHolder -> {
                // holder.count is displayedVerticalsCount from the constructor, and setVerticals
                // receives the adapter's selectedVertical along with the non-null data on every
                // bind.
                verticalsListPosition = holder.bindingAdapterPosition
                val data = (item as LegoContentItem.VerticalsList).data.filterNotNull()
                holder.binding.verticalsView
                    .setDisplayedVerticalsCount(holder.count)
                    .setVerticalsAdapter()
                    .setVerticalClickListener(object : OnVerticalClickListener {
                        override fun onVerticalClicked(vertical: Vertical) {
                            // The holder first reports the tap with its analytics bundle through
                            // onItemClicked, and then the vertical goes to onVerticalClick.
                            holder.onVerticalClicked(vertical)
                            onVerticalClick?.invoke(vertical)
                        }

                        // "View all" hands no vertical to the selection callback.
                        override fun onAllVerticalsClicked() {
                            onSelectionChanged?.invoke(null)
                        }
                    })
                    .setOnVisibleItemsChanged {
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val component = items[adapterPosition]
                            onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(holder, component, adapterPosition))
                        }
                    }
                    .setVerticals(data, selectedVertical)
            }

            is BannerViewHolder -> {
                val banner = item as LegoContentItem.Banner
                holder.binding.apply {
                    bannerImageView.loadImage(
                        banner.image,
                        R.drawable.banner_placeholder,
                        R.drawable.banner_placeholder
                    )
                    // A tap first reports one analytics bundle and then passes the action to
                    // onBannerClick, the same callback the billboard and the prize entry use.
                    root.setOnClickListener {
                        val adapterPosition = holder.bindingAdapterPosition
                        val bundle = buildAnalyticsBundle(banner, null, 0)
                        if (adapterPosition != RecyclerView.NO_POSITION && bundle != null) {
                            onItemClicked?.invoke(adapterPosition, banner, arrayListOf(bundle))
                        }
                        onBannerClick?.invoke(banner.action)
                    }
                }
            }

            is WideVendorSwimlaneHolder -> {
                val swimlane = item as LegoContentItem.WideVendorSwimlane
                val title = swimlane.title
                // Clicks report the store's index in swimlane.stores, the list before nulls are
                // filtered out for display. indexOf matches by equality and gives -1 for a store
                // not found there.
                val data = swimlane.stores

                holder.binding.swimlaneView
                    .setTitle(title)
                    .setAdapter(data.filterNotNull())
                    .setOnVisibleItemsChanged {
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val component = items[adapterPosition]
                            onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(holder, component, adapterPosition))
                        }
                    }
                    .setOnStoreClickListener { store ->
                        onWideClick?.invoke(store, data.indexOf(store))
                    }
            }

            is StoreViewHolder -> {
                // Every field is written on each bind, because a recycled row still holds the
                // previous store's texts and visibilities.
                val store = (item as LegoContentItem.Vendor).store
                holder.binding.apply {
                    storeNameTextView.text = store.name
                    storeBannerImageView.loadImage(
                        store.bannerUrl,
                        R.drawable.store_banner_placeholder,
                        R.drawable.store_banner_placeholder
                    )

                    vendorLogoImageView.loadImage(
                        store.logoUrl,
                        R.drawable.ic_logo_placeholder,
                        R.drawable.ic_logo_placeholder
                    )

                    // This local context shadows the adapter's constructor context, so strings and
                    // colours here resolve through the row view.
                    val context = holder.itemView.context

                    val deliveryFeeFloat = store.deliveryFee.toFloat()
                    val countryCode = store.countryCode
                    val hasFreeDelivery = store.hasFreeDelivery()

                    // Shows exactly one of the two fee views and writes the text into whichever
                    // one is visible.
                    val setDeliveryFeeUi: (Boolean, String?) -> Unit = { isFree: Boolean, value: String? ->
                        if (isFree) {
                            deliveryFeeTextView.visibility = View.GONE
                            freeDeliveryFeeTextView.visibility = View.VISIBLE
                            freeDeliveryFeeTextView.text = value
                        } else {
                            deliveryFeeTextView.visibility = View.VISIBLE
                            freeDeliveryFeeTextView.visibility = View.GONE
                            deliveryFeeTextView.text = value
                        }
                    }

                    // The free label wins when the fee is exactly 0 or the store has free
                    // delivery. Fee 0.0 shows the free string; fee 2.5 without free delivery shows
                    // formatPrice for the store's country code.
                    if (deliveryFeeFloat == 0f || hasFreeDelivery) {
                        setDeliveryFeeUi(true, context.getString(R.string.free))
                    } else {
                        setDeliveryFeeUi(false, formatPrice(countryCode, deliveryFeeFloat.toDouble()))
                    }

                    storeRatingTextView.text = store.averageRating.formatDecimal()

                    val isOpen = store.isOpen

                    // The status label is hidden for open stores, although the open branch below
                    // still sets its text and colours.
                    storeStatusTextView.visibility = if (isOpen) View.GONE else View.VISIBLE


                    if (store.isOpen) {
                        deliveryTimeTextView.text = store.deliveryTime
                        overlayTextView.visibility = View.GONE
                        storeStatusTextView.text = context.getString(R.string.open)
                        storeStatusTextView.compoundDrawableTintList = ColorStateList.valueOf(
                            context.getColor(R.color.store_status_open)
                        )
                        storeStatusTextView.setTextColor(
                            context.getColor(R.color.store_status_open)
                        )
                    } else {
                        overlayTextView.visibility = View.VISIBLE

                        // A closed store that accepts scheduled orders shows the schedule text and
                        // a pre-order overlay; any other closed store shows its delivery time and
                        // a closed overlay. A null allowScheduledOrders counts as false.
                        if (store.info.allowScheduledOrders == true) {
                            deliveryTimeTextView.text = context.getString(R.string.schedule)
                            overlayTextView.text =
                                context.getString(R.string.pre_order_only)
                        } else {
                            deliveryTimeTextView.text = store.deliveryTime
                            overlayTextView.text =
                                context.getString(R.string.store_is_closed)
                        }

                        storeStatusTextView.text = context.getString(R.string.closed)
                        storeStatusTextView.compoundDrawableTintList = ColorStateList.valueOf(
                            context.getColor(R.color.accent_danger_40)
                        )
                        storeStatusTextView.setTextColor(
                            context.getColor(
                                R.color.accent_danger_40
                            )
                        )
                    }

                    // INVISIBLE keeps the delivery mode row's space in the layout, unlike the GONE
                    // used for the other optional parts of this row.
                    if (store.isOrderDeliveryProvidedByStore) {
                        deliveryModeInfo.visibility = View.VISIBLE
                        deliveryModeLabel.text = store.deliveryModeDescription
                    } else
                        deliveryModeInfo.visibility = View.INVISIBLE

                    // The description and the label container share the hasPromotion check, but
                    // their texts are written whether or not they are shown.
                    promotionDescriptionTextView.visibility =
                        if (store.hasPromotion()) View.VISIBLE else View.GONE
                    bannerLabelRoot.visibility =
                        if (store.hasPromotion()) View.VISIBLE else View.GONE

                    promotionDescriptionTextView.text = store.promotionDescription

                    // promotionBannerLabels is destructured into its first two components, one for
                    // each label.
                    val (bannerLabel1Value, bannerLabel2Value) = store.promotionBannerLabels

                    bannerLabel1.text = bannerLabel1Value
                    bannerLabel2.text = bannerLabel2Value

                    val isArabic = LangHelper.isArabic()

                    // For Arabic the labels tilt by +3.5 degrees and the container shifts +6 dp;
                    // otherwise the signs flip, mirroring the badge for right-to-left text.
                    if (isArabic) {
                        bannerLabel1.rotation = 3.5f
                        bannerLabel2.rotation = 3.5f
                        promoBannerContainer.translationX = 6.0f.dpToPxFloat()
                    } else {
                        bannerLabel1.rotation = -3.5f
                        bannerLabel2.rotation = -3.5f
                        promoBannerContainer.translationX = (-6.0f).dpToPxFloat()
                    }

                    // Free delivery and amount/percentage labels have their own colours. Any other
                    // label type, including null, falls back to the neutral colour.
                    val bannerLabelColorRes: Int = when (store.promotionBannerLabelType) {
                        BannerLabelType.FREE_DELIVERY -> R.color.banner_label_blue
                        BannerLabelType.AMOUNT, BannerLabelType.PERCENTAGE -> R.color.colorPrimary
                        else -> R.color.text_neutral_50
                    }

                    // The label background is tinted in place with the chosen colour, resolved
                    // against the row's theme.
                    bannerLabelRoot.background.setTint(
                        holder.itemView.context.resources.getColor(
                            bannerLabelColorRes,
                            holder.itemView.context.theme
                        )
                    )

                    // Visibility follows hasActivePrizeCampaign, while the texts below are filled
                    // whenever prizeCampaign is non-null.
                    pointsContainer.visibility =
                        if (store.hasActivePrizeCampaign()) View.VISIBLE else View.GONE

                    val prizeCampaign = store.prizeCampaign

                    prizeCampaign?.let {
                        pointsLayout.currencyValue.text = it.currencyValue

                        // Here the inner it is the points entry, not the campaign. When points is
                        // null, the point texts keep what the row showed before.
                        it.points?.let {
                            pointsLayout.numberOfPoints.text = it.value
                            pointsLayout.points.text = it.label
                        }
                    }

                    unlimitedBadgeView.visibility =
                        if (store.hasCariUnlimited()) View.VISIBLE else View.GONE

                    // The tap reads holder.listener when it happens, so assigning the listener
                    // right after still takes effect; the listener forwards the tapped store to
                    // onVendorClick.
                    root.setOnClickListener {
                        holder.listener?.invoke(store)
                    }
                    holder.listener = { clickedStore ->
                        onVendorClick?.invoke(clickedStore)
                    }
                }
            }

            is MyFavouriteSwimlaneHolder -> {
                val swimlane = item as LegoContentItem.MyFavouritesSwimlane
                val title = swimlane.title
                val favourites = swimlane.stores
                // The favourites are passed as they are, with no null filtering. Store taps,
                // discover-more and view-all each go to their own callback.
                holder.binding.swimlaneView
                    .setTitle(title)
                    .setupUi()
                    .setOnVisibleItemsChanged {
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val component = items[adapterPosition]
                            onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(holder, component, adapterPosition))
                        }
                    }
                    .setOnFavouriteStoreClickListener { favouriteStore ->
                        onFavouriteStoreClick?.invoke(favouriteStore)
                    }
                    .setOnDiscoverMoreStoresClickListener { onDiscoverMoreStoresClick?.invoke() }
                    .setOnViewAllFavouritesClickListener { onViewAllFavouritesClick?.invoke() }
                    .setFavourites(favourites)
            }

            is ProfileViewHolder -> {
                val section = item as LegoContentItem.ProfileSection
                // Both containers are first reset to the signed-in layout and then switched for
                // guests, so a recycled row never shows both at once.
                holder.binding.apply {
                    guestContainerLayout.visibility = View.GONE
                    profileContainerLayout.visibility = View.VISIBLE
                    if (section.userInfo == null) {
                        profileContainerLayout.visibility = View.GONE
                        guestContainerLayout.visibility = View.VISIBLE
                        loginTextView.setOnClickListener {
                            onLoginClick?.invoke()
                        }
                    } else {
                        profileNameTextView.text = section.userInfo?.fullName
                        profilePhoneNumberTextView.text = section.userInfo?.fullPhoneNumber
                        profileEmailTextView.text = section.userInfo?.email

                        editProfileTextView.setOnClickListener {
                            onEditProfileClick?.invoke()
                        }

                        val cariUnlimitedDescription = section.userInfo?.cariUnlimitedDescription
                        // The unlimited info block is shown only when a description string exists;
                        // otherwise it is hidden again for recycled rows.
                        if (cariUnlimitedDescription != null) {
                            cariUnlimitedInfoContainer.visibility = View.VISIBLE
                            cariUnlimitedDescriptionTextView.text = cariUnlimitedDescription
                        } else {
                            cariUnlimitedInfoContainer.visibility = View.GONE
                        }
                    }

                }
            }

            is MyOrdersSwimlaneViewHolder -> {
                val swimlane = item as LegoContentItem.MyOrdersSwimlane
                // Orders are passed as they are. Order taps hand their String to onOrderClick, and
                // view-all and discover-more use separate callbacks.
                holder.binding.swimlaneView
                    .setTitle(swimlane.title.toString())
                    .setupUi()
                    .setOnVisibleItemsChanged {
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val component = items[adapterPosition]
                            onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(holder, component, adapterPosition))
                        }
                    }
                    .setOnOrderClickListener { order ->
                        onOrderClick?.invoke(order)
                    }
                    .setOnViewAllClickListener { onViewAllOrdersClick?.invoke() }
                    .setOnDiscoverMoreStoresClickListener { onDiscoverMoreStoresClick?.invoke() }
                    .setOrders(swimlane.orders)
            }

            is MyAccountGenericEntryViewHolder -> {
                val entry = item as LegoContentItem.MyAccountGenericEntry
                // The entry type and action are forwarded untyped to onAccountEntryClick, and
                // logout has its own callback.
                holder.binding.entryView.setOnAccountGenericEntryClickListener { entryType, action ->
                    onAccountEntryClick?.invoke(entryType, action)
                }
                    .setOnLogoutClickListener { onLogoutClick?.invoke() }
                    .seItem(entry)
            }

            is MyAccountCariPrizedViewHolder -> {
                val prized = item as LegoContentItem.MyAccountCariPrized
                // Prize taps reuse onBannerClick with their action string, so the caller handles
                // them the same way as banner taps.
                holder.binding.prizeView.setOnMyAccountCariPrizeClickListener { action ->
                    onBannerClick?.invoke(action)
                }
                    .seItem(prized)
            }

            is MyAccountCariUnlimitedViewHolder -> {
                val unlimited = item as LegoContentItem.MyAccountCariUnlimited
                holder.binding.unlimitedView.setOnMyAccountCariUnlimitedClickListener {
                    onCariUnlimitedClick?.invoke()
                }
                    .seItem(unlimited)
            }

            is VersionLabelViewHolder -> {
                // Only the version text is bound; this row has no listeners.
                holder.binding.versionTextView.text = (item as LegoContentItem.VersionLabel).version
            }

            is VendorNotFoundBannerViewHolder -> {
                val banner = item as LegoContentItem.VendorNotFoundBanner
                holder.binding.apply {
                    val placeHolderResId = R.drawable.ic_logo_verticals_placeholder
                    overHeadTitleTextView.text = banner.overheadTitle
                    titleTextView.text = banner.title
                    descriptionTextView.text = banner.description
                    actionButton.text = banner.buttonText

                    // The card and its action button both call onVendorNotFoundClick.
                    cardContainer.setOnClickListener {
                        onVendorNotFoundClick?.invoke()
                    }

                    actionButton.setOnClickListener {
                        onVendorNotFoundClick?.invoke()
                    }

                    // This ButtonType is the orderHelp variant, named in full because it differs
                    // from the imported ButtonType.
                    actionButton.setButtonType(com.dallevik.core.enum_.orderHelp.ButtonType.PRIMARY)

                    // backgroundColor must be a string Color.parseColor accepts, such as #RRGGBB.
                    // When it is null, the card keeps the background the recycled row already had.
                    banner.backgroundColor?.let {
                        val color = Color.parseColor(it)
                        cardContainer.setCardBackgroundColor(color)
                    }

                    imageView.loadImage(
                        banner.backgroundImage,
                        placeHolderResId,
                        placeHolderResId
                    )
                }
            }

            is StoreSearchViewHolder -> {
                val store = item as LegoContentItem.SearchStore
                holder.binding.apply {
                    // The two closed flags split a closed store by scheduling. Closed with
                    // scheduled orders allowed sets the first, closed without sets the second, and
                    // an open store sets neither. A null hasCariUnlimited or isFavourite counts as
                    // false.
                    basicStoreInfoView.setBasicStoreInfo(
                        BasicStoreInfo(
                            store.name,
                            store.logo,
                            store.countryCode,
                            store.averageRating,
                            !store.isOpened && store.allowScheduledOrders,
                            !store.isOpened && !store.allowScheduledOrders,
                            store.deliveryFee,
                            store.deliveryTime,
                            store.promotionDescription,
                            store.hasCariUnlimited ?: false,
                            false,
                            store.isFavourite ?: false,
                            store.isOpened
                        )
                    )
                    basicStoreInfoView.setOnClickListener {
                        onSearchStoreClick?.invoke(store)
                    }

                    basicStoreInfoView.setOnFavouriteIconOnClickListener {
                        // The requested state is the opposite of the current one, with null
                        // treated as not favourite: isFavourite true asks for false, while false
                        // or null asks for true.
                        onSearchStoreFavouriteClick?.invoke(store, store.isFavourite != true)
                    }

                    val products = store.products
                    // A null or empty product list hides the product row.
                    if (!products.isNullOrEmpty()) {
                        searchProductsRecyclerView.visibility = View.VISIBLE

                        // Unwrap the adapter's context until the hosting Activity is reached
                        var activityContext = context
                        while (activityContext !is Activity && activityContext is ContextWrapper) {
                            activityContext = activityContext.baseContext
                        }

                        // The cast requires the adapter's constructor context to wrap an Activity,
                        // because the loop above stops at the first Activity or the first context
                        // that is not a ContextWrapper.
                        val spanWidth = calculateSpanWidth(
                            activityContext as Activity,
                            8.dpToPx(),
                            16.dpToPx(),
                            118f.dpToPxFloat()
                        )

                        // A new product adapter is built on every bind from a fresh mutable copy
                        // of the products, so no product state carries over from the row's earlier
                        // store. Product taps and view-all are routed with this store attached.
                        searchProductsRecyclerView.adapter = StoreSearchProductAdapter(
                            holder.itemView.context,
                            spanWidth,
                            products.toMutableList(),
                            store.countryCode,
                            { product: SearchStoreProduct ->
                                onSearchProductClick?.invoke(store, product)
                            },
                            { onViewAllProductsClick?.invoke(store) },
                            store.showViewAllProducts ?: false
                        )
                    } else {
                        searchProductsRecyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // entries[viewType].ordinal is just viewType once the index is in range, so viewType must
        // be a valid index into LegoScreenComponents.entries or the lookup throws. Branches list
        // paired numbers that share one layout; 18, 27 and any other unlisted value fall to the
        // no-content layout.
        return when (LegoScreenComponents.entries[viewType].ordinal) {

            0 -> {
                val binding = ItemBillboardBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BillboardViewHolder(binding)
            }

            1 -> {
                val binding = ItemVerticalsMosaicBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                VerticalsMosaicHolder(binding)
            }

            2 -> {
                val binding = ItemTrackableOrdersCarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The lambda reads the holder's position each time it fires, because one holder is
                // created once and then bound to many positions.
                TrackableOrdersCarouselViewHolder(binding) { viewHolder: RecyclerView.ViewHolder ->
                    val adapterPosition = viewHolder.bindingAdapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        val component = items[adapterPosition]
                        onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(viewHolder, component, adapterPosition))
                    }
                }
            }

            3 -> {
                val binding = ItemBannerCarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Same visibility reporting as the trackable orders holder, reading the position
                // when the callback fires.
                BannerCarouselHolder(binding) { viewHolder: RecyclerView.ViewHolder ->
                    val adapterPosition = viewHolder.bindingAdapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        val component = items[adapterPosition]
                        onItemsViewed?.invoke(adapterPosition, component, collectAnalyticsBundles(viewHolder, component, adapterPosition))
                    }
                }
            }

            4 -> {
                BannerViewHolder(
                    ItemPromotionalBannerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // getItemViewType returns 17 here; 5 is mapped to the same store layout, and the pairs
            // below (6/12, 7/13, 8/14, 9/15, 10/16) follow the same pattern.
            5, 17 -> {
                val binding = ItemStoreBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StoreViewHolder(binding)
            }

            6, 12 -> {
                val binding = ItemWideVendorSwimlaneBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                WideVendorSwimlaneHolder(binding)
            }

            7, 13 -> {
                val binding = ItemGenericVendorSwimlaneBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GenericVendorSwimlaneHolder(binding)
            }

            8, 14 -> {
                val binding = ItemHeroVendorsSwimlaneBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeroVendorSwimlaneHolder(binding)
            }

            9, 15 -> {
                val binding = ItemMatrixSwimlaneBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MatrixVendorSwimlaneHolder(binding)
            }

            10, 16 -> {
                val binding = ItemVendorNotFoundBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                VendorNotFoundBannerViewHolder(binding)
            }

            11 -> {
                val binding = ItemVerticalsListViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The verticals count is stored on the holder and read as holder.count on each
                // bind.
                VerticalsListViewHolder(binding, displayedVerticalsCount)
            }

            19 -> {
                val binding = ItemAccountDetailsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProfileViewHolder(binding)
            }

            20 -> {
                val binding = ItemMyOrdersCarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyOrdersSwimlaneViewHolder(binding)
            }

            21 -> {
                val binding = ItemMyFavouriteStoresCarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyFavouriteSwimlaneHolder(binding)
            }

            22 -> {
                val binding = ItemMyAccountCariPrizeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyAccountCariPrizedViewHolder(binding)
            }

            23 -> {
                val binding = ItemMyAccountCariUnlimitedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyAccountCariUnlimitedViewHolder(binding)
            }

            24 -> {
                val binding = ItemMyGenericAccountEntryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyAccountGenericEntryViewHolder(binding)
            }

            25 -> {
                val binding = ItemSearchStoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StoreSearchViewHolder(binding)
            }

            26 -> {
                val binding = ItemAppVersionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                VersionLabelViewHolder(binding)
            }

            else ->
                NoContentHolder(
                    ItemNoContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
        }
    }

    // The holders are inner classes, so they can reach the adapter's items and callbacks; most of
    // them only expose their binding.
    inner class BillboardViewHolder(
        val binding: ItemBillboardBannerBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class VerticalsMosaicHolder(
        val binding: ItemVerticalsMosaicBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class BannerViewHolder(
        val binding: ItemPromotionalBannerBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class WideVendorSwimlaneHolder(
        val binding: ItemWideVendorSwimlaneBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class MyOrdersSwimlaneViewHolder(
        val binding: ItemMyOrdersCarouselBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class MyFavouriteSwimlaneHolder(
        val binding: ItemMyFavouriteStoresCarouselBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ProfileViewHolder(
        val binding: ItemAccountDetailsBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    // Adds click analytics for the verticals list on top of exposing the binding and the count.
    inner class VerticalsListViewHolder(
        val binding: ItemVerticalsListViewBinding,
        val count: Int?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onVerticalClicked(vertical: Vertical) {
            // Reads the current position and finds the vertical in the item's data by equality. If
            // the holder has no position or the vertical is not found, nothing is reported. For
            // example, a vertical at index 2 yields one bundle with item_column_index 2.
            val pos = bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            // The cast relies on this holder only ever being bound to VerticalsList items, which
            // getItemViewType and onCreateViewHolder arrange through number 11.
            val item = items[pos] as LegoContentItem.VerticalsList

            val index = item.data.indexOf(vertical)
            if (index == -1) return

            // A null bundle means the vertical did not fit the item, and onItemClicked is then
            // skipped.
            buildAnalyticsBundle(item, vertical, index)?.let {
                val bundles = arrayListOf(it)
                onItemClicked?.invoke(pos, item, bundles)
            }
        }
    }

    inner class MyAccountCariUnlimitedViewHolder(
        val binding: ItemMyAccountCariUnlimitedBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class MyAccountCariPrizedViewHolder(
        val binding: ItemMyAccountCariPrizeBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class MyAccountGenericEntryViewHolder(
        val binding: ItemMyGenericAccountEntryBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class VersionLabelViewHolder(
        val binding: ItemAppVersionBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class VendorNotFoundBannerViewHolder(
        val binding: ItemVendorNotFoundBannerBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class MatrixVendorSwimlaneHolder(
        val binding: ItemMatrixSwimlaneBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class HeroVendorSwimlaneHolder(
        val binding: ItemHeroVendorsSwimlaneBinding,
    ) : RecyclerView.ViewHolder(binding.root)


    inner class GenericVendorSwimlaneHolder(
        val binding: ItemGenericVendorSwimlaneBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    // Holder for search store results. Its product list gets a new adapter on each bind.
    inner class StoreSearchViewHolder(
        val binding: ItemSearchStoreBinding,
    ) : RecyclerView.ViewHolder(binding.root)

}

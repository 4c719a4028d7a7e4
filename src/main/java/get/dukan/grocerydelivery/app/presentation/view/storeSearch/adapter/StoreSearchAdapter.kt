/*
 * Shows store search results as RecyclerView rows, with each row filled from one SearchStore in
 * the public stores list. onCreateViewHolder inflates and binds each row by hand. onBindViewHolder
 * passes the store's data to its BasicStoreInfoView, wires the store and favourite click
 * callbacks, and, when the store has matched products, attaches a nested
 * StoreSearchProductAdapter. Callers fill stores and set the callbacks and showCariBadge before
 * rows are bound; updateFavourite changes one entry and then redraws every row.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.calculateItemWidth
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemSearchStoreBinding
import get.dukan.grocerydelivery.app.domain.model.store.SearchStore
import get.dukan.grocerydelivery.app.domain.model.store.SearchStoreProduct
import get.dukan.grocerydelivery.app.presentation.util.dpToPx
import get.dukan.grocerydelivery.app.presentation.util.dpToPxFloat
import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfo
import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfoView

class StoreSearchAdapter(val context: Context) :
    RecyclerView.Adapter<StoreSearchAdapter.StoreSearchHolder>() {

    /**
     * Callers change this list directly; apart from updateFavourite, nothing here notifies the
     * adapter of changes.
     */
    val stores = ArrayList<SearchStore>()

    var onStoreClick: ((SearchStore) -> Unit)? = null
    var onProductClick: ((SearchStore, SearchStoreProduct) -> Unit)? = null
    var onFavouriteClick: ((Int, Boolean) -> Unit)? = null

    /**
     * The Cari Unlimited badge shows only when both this flag and the store's hasCariUnlimited are
     * true.
     */
    var showCariBadge = false

    /**
     * Only the first store with a matching id is changed; an unknown id changes nothing, but every
     * row is still redrawn.
     */
    fun updateFavourite(storeId: Int, isFavourite: Boolean) {
        stores.firstOrNull { storeItem -> storeItem.id == storeId }?.isFavourite = isFavourite
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onBindViewHolder(holder: StoreSearchHolder, position: Int) {
        // The store label lets the nested lambdas reach the SearchStore itself, rather than the
        // view or binding that is the receiver at that point.
        stores[position].run store@{
            with(holder.binding) {
                basicStoreInfoView.run {
                    // A null isOpened sets neither order flag; isOpened=false with
                    // allowScheduledOrders=null sets isNoOrdersAllowed only.
                    setBasicStoreInfo(
                        BasicStoreInfo(
                            name = name,
                            logo = logo,
                            countryCode = this@store.countryCode,
                            averageRating = averageRating,
                            isPreOrderOnly = (isOpened == false && allowScheduledOrders == true),
                            isNoOrdersAllowed = (isOpened == false && allowScheduledOrders != true),
                            deliveryFee = deliveryFee,
                            deliveryTime = deliveryTime,
                            promotionDescription = promotionDescription,
                            hasCariUnlimited = hasCariUnlimited == true && this@StoreSearchAdapter.showCariBadge,
                            isOpened = this@store.isOpened,
                            isFavourite = isFavourite == true
                        )
                    )
                    setOnClickListener { onStoreClick?.invoke(this@store) }
                    // The callback receives the flipped value, not the current one, so a favourite
                    // store reports false.
                    setOnFavouriteIconOnClickListener(
                        onFavouriteIconOnClickListener = { onFavouriteClick?.invoke(this@store.id, !isFavourite!!) }
                    )
                }

                if (!products.isNullOrEmpty()) {
                    searchProductsRecyclerView.isVisible = true
                    // Walk up the context wrappers to reach the hosting activity
                    var activityContext = context
                    // calculateItemWidth needs an Activity, but the given context may wrap one, so
                    // base contexts are unwrapped until an Activity is reached.
                    while (activityContext !is Activity && activityContext is ContextWrapper) {
                        activityContext = activityContext.baseContext
                    }
                    val itemWidth =
                        (activityContext as Activity).calculateItemWidth(
                            paddingEnds = 8.dpToPx(), padding = 16.dpToPx(),
                            itemSize = 118f.dpToPxFloat()
                        )
                    // Each bind builds a new product adapter from a copy of the products, so a
                    // recycled row never keeps the previous store's list.
                    searchProductsRecyclerView.adapter = StoreSearchProductAdapter(
                        context = context, itemWidth = itemWidth,
                        products = products.toMutableList(),
                        currency = countryCode,
                        callback = { onProductClick?.invoke(this@store, it) },
                        navigationListener = { onStoreClick?.invoke(this@store) },
                        showViewAll = showViewAllProducts == true
                    )
                } else {
                    // Hiding the list is needed because holders are reused; otherwise a row could
                    // still show another store's products.
                    searchProductsRecyclerView.isVisible = false
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StoreSearchHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_store, parent, false)
        // missingId follows the lookup in progress, so the exception names the first view that
        // could not be found.
        var missingId = R.id.basic_store_info_view
        val basicStoreInfoView =
            ViewBindings.findChildViewById<BasicStoreInfoView>(view, R.id.basic_store_info_view)
        if (basicStoreInfoView != null) {
            missingId = R.id.divider_view
            val dividerView = ViewBindings.findChildViewById<View>(view, R.id.divider_view)
            if (dividerView != null) {
                missingId = R.id.search_products_recycler_view
                val searchProductsRecyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.search_products_recycler_view)
                if (searchProductsRecyclerView != null) {
                    val viewBinding = ItemSearchStoreBinding(
                        view as ConstraintLayout,
                        basicStoreInfoView,
                        dividerView,
                        searchProductsRecyclerView
                    )
                    return StoreSearchHolder(viewBinding)
                }
            }
        }
        // This is reached only when one of the three child lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * Holds the manual binding so onBindViewHolder can reach the row's child views.
     */
    inner class StoreSearchHolder(internal val binding: ItemSearchStoreBinding) :
        RecyclerView.ViewHolder(binding.root)
}

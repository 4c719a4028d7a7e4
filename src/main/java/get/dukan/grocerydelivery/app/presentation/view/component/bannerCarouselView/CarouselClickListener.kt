/*
 * Routes one View click to one of several list behaviours, picked by an integer code, so a single
 * listener class serves banner carousels, trackable orders, Lego banners, order-help product and
 * option selection, product taps, subcategory tabs and category grids. The three untyped
 * constructor slots are cast inside onClick to the types each code expects. Their order differs by
 * code: adapter, data, holder for most codes; data, holder, adapter for 3 and 4; holder, adapter,
 * category for the fallback branch. Pairing a code with the wrong arguments throws
 * ClassCastException only at click time. Codes 3 and 4 cooperate: a product click installs an
 * options adapter carrying three actions, and an option click invokes one of those actions based
 * on how many options are selected.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.bannerCarouselView

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.domain.model.lego.BannerCarouselItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductSelectionState
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory
import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory
import get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView.TrackableOrdersCarouselAdapter
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.CustomerSupportProductSelectionItemsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.CustomerSupportProductSelectionOptionsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.ItemsAdapterCallback
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.SelectionStateUpdater
import get.dukan.grocerydelivery.app.presentation.view.products.ProductAdapter
import get.dukan.grocerydelivery.app.presentation.view.products.ProductSubCategoryAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.ProductCategorySelectionHandler
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreCategoryAdapter

/**
 * Shared click listener whose behaviour is chosen by [clickType].
 */

class CarouselClickListener(
    val first:Any?,
    val second:Any?,
    val third:Any?,
    val clickType: Int) :
    View.OnClickListener {



    /**
     * The clicked view is forwarded only in codes 0 and 1; the other branches act on the captured
     * objects alone. Any clickType outside 0 to 6 falls into the category-grid branch at the end.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Codes 0 and 1 do no work here and delegate entirely to handler functions on
                // their holder classes.
                val adapter = first as BannerCarouselAdapter
                val data  = second as BannerCarouselItem
                val holder = third as BannerCarouselAdapter.BannerCarouselHolder
                BannerCarouselAdapter.BannerCarouselHolder.handleItemClick(adapter,data,holder,v)
            }
            1 -> {
                val adapter = first as TrackableOrdersCarouselAdapter
                val data  = second as TrackableOrder
                val holder = third as TrackableOrdersCarouselAdapter.TrackableOrderItemViewHolder
                TrackableOrdersCarouselAdapter.TrackableOrderItemViewHolder.onItemClick(adapter,data,holder,v)
            }
            2 -> {
                val adapter = first as LegoComponentsAdapter
                val data  = second as LegoContentItem.Banner
                val holder =third as LegoComponentsAdapter.BannerViewHolder
                // The banner's action is reported before the position check, so it fires even when
                // the holder no longer has a bound position.
                adapter.onSwimlaneEvent?.invoke(data.action)
                // bindingAdapterPosition is NO_POSITION while the holder is detached or awaiting
                // layout, and indexing owner.items with it would fail.
                val position = holder.bindingAdapterPosition
                if (position!= RecyclerView.NO_POSITION){
                    // The banner reported to analytics is re-read from owner.items at the current
                    // position rather than taken from the captured data. The cast assumes that
                    // slot still holds a Banner.
                    val banner = holder.owner.items[position] as LegoContentItem.Banner
                    // The verticals event fires only when buildAnalyticsBundle returns a non-null
                    // bundle, which is then wrapped in a one-element list.
                    LegoComponentsAdapter.buildAnalyticsBundle(banner,null,0)?.let {

                        holder.owner.onVerticalsEvent?.invoke(
                            position,
                            banner,
                            arrayListOf(it)
                        )

                    }
                }


            }
            3 -> {

                val data  = first as OrderHelpProduct
                val holder = second  as CustomerSupportProductSelectionItemsAdapter.OrderHelpProductItemsHolder
                val itemsAdapter = third as CustomerSupportProductSelectionItemsAdapter

                        // For code 3, an UNSELECTED product that has options is first highlighted:
                        // the indicator is shown, tinted with the primary colour, and given a
                        // surface background, and viewSelected is set. This check sees the state
                        // from before the toggle below.
                        if (data.hasOptions()
                            && data.selectionState == OrderHelpProductSelectionState.UNSELECTED
                        ) {
                            data.viewSelected = true
                            val itemBinding = holder.binding
                            itemBinding.apply {
                                indicatorIcon.isSelected = true
                                selectionIndicator.visibility = View.VISIBLE
                                indicatorIcon.imageTintList = ColorStateList.valueOf(root.context.getColor(R.color.colorPrimary))
                                contentContainer.setBackgroundColor(root.context.getColor(R.color.surface_20))
                            }
                        }
                        // The product state then flips. SELECTED becomes UNSELECTED with every
                        // option cleared, and any other state becomes SELECTED with every option
                        // set.
                        if (data.selectionState == OrderHelpProductSelectionState.SELECTED) {
                            data.selectionState = OrderHelpProductSelectionState.UNSELECTED
                            holder.binding.checkBox.setImageResource(R.drawable.ic_check_box_unselected)

                            val optionsList = data.options
                            data.selectionState = OrderHelpProductSelectionState.UNSELECTED

                            optionsList.map {
                                it.isSelected = false
                            }
                            // A new options adapter replaces the old one so the option rows rebind
                            // with the updated isSelected flags. This path passes callback
                            // position 0 and updater codes 0, 1 and 2; the select path passes
                            // position 2 and codes 6, 7 and 8.
                            holder.binding.optionsRecyclerView.adapter =
                                CustomerSupportProductSelectionOptionsAdapter(
                                    options = optionsList,
                                    itemsAdapterCallback = ItemsAdapterCallback(
                                        owner = holder.owner,
                                        position = 0
                                    ),
                                    primaryAction = SelectionStateUpdater(
                                        productSelectionState = data,
                                        productHolder = holder, selectionState = 0),
                                    secondaryAction = SelectionStateUpdater(
                                        productSelectionState = data,
                                        productHolder = holder, selectionState = 1),
                                    tertiaryAction = SelectionStateUpdater(
                                        productSelectionState = data,
                                        productHolder = holder, selectionState = 2),

                                    )

                        } else {
                            data.selectionState = OrderHelpProductSelectionState.SELECTED
                            holder.binding.checkBox.setImageResource(R.drawable.ic_check_box_selected)

                            val optionsList = data.options
                            data.selectionState = OrderHelpProductSelectionState.SELECTED

                            optionsList.map {
                                it.isSelected = true
                            }
                            holder.binding.optionsRecyclerView.adapter =
                                CustomerSupportProductSelectionOptionsAdapter(
                                    options = optionsList,
                                    itemsAdapterCallback = ItemsAdapterCallback(
                                        owner = holder.owner,
                                        position = 2
                                    ),
                                    primaryAction = SelectionStateUpdater(
                                        productSelectionState = data,
                                        productHolder = holder, selectionState = 6),
                                    secondaryAction = SelectionStateUpdater(
                                        productSelectionState = data,
                                        productHolder = holder, selectionState = 7),
                                    tertiaryAction = SelectionStateUpdater(
                                        productSelectionState = data,
                                        productHolder = holder, selectionState = 8),

                                    )
                        }
                        // The items adapter's selection listener runs after every product toggle,
                        // whichever branch was taken.
                        itemsAdapter.selectionListener.invoke()
                }









            4 -> {
                // Code 4 toggles a single option's flag and swaps its checkbox icon to match.
                val data  = first as OrderHelpProductOption
                val holder = second as CustomerSupportProductSelectionOptionsAdapter.OrderHelpProductOptionsHolder
                val optionsAdapter = third as CustomerSupportProductSelectionOptionsAdapter

                if (data.isSelected) {
                    data.isSelected = false
                    holder.binding.checkBox.setImageResource(R.drawable.ic_check_box_unselected)
                } else {
                    data.isSelected = true
                    holder.binding.checkBox.setImageResource(R.drawable.ic_check_box_selected)
                }

                // Report whether all, some or none of the options are selected
                val selectedSize = optionsAdapter.options.count { it.isSelected }

                // With 3 options, 3 selected invokes primary, 1 or 2 selected invokes secondary,
                // and 0 selected invokes tertiary. An empty options list gives selectedSize 0
                // equal to size 0, so primary runs rather than tertiary.
                if (selectedSize == optionsAdapter.options.size) optionsAdapter.primaryAction.invoke()
                else if (selectedSize > 0 && selectedSize < optionsAdapter.options.size) optionsAdapter.secondaryAction.invoke()
                else if (selectedSize == 0) optionsAdapter.tertiaryAction.invoke()

                // The items callback runs on every option click, after the aggregate action.
                optionsAdapter.itemsAdapterCallback.invoke()
            }
            5 -> {
                // Code 5 hands the product to the adapter's click handler and then shows the
                // spinner. The spinner slot may be null, in which case only the handler runs.
                val adapter = first as ProductAdapter
                val data =  second as Product
                val progressSpinner = third as View?
                adapter.apply {
                        onProductClick(data)
                       progressSpinner?.visibility = View.VISIBLE
                    }
             }
            6 -> {
                val subCategoryAdapter = first as ProductSubCategoryAdapter
                val category = second as StoreSubCategory
                val holder = third as ProductSubCategoryAdapter.SubCategoryHolder
                // For code 6, tapping the subcategory that is already selected (same id) does
                // nothing. With no previous selection, the null id never matches, so the tap
                // always selects.
                if (subCategoryAdapter.selectedCategory?.id != category.id) {
                    subCategoryAdapter.apply {
                        // The old selection's flag is cleared before the new one is set, so at
                        // most one subcategory carries isSelected through this path.
                        selectedCategory?.isSelected = false
                        selectedCategory = category
                        category.isSelected = true
                        onCategorySelected(category, holder.bindingAdapterPosition)
                        // Redrawing every row refreshes both the previously selected tab and the
                        // newly selected one.
                        notifyDataSetChanged()
                    }
                }

            }
            else -> {
                // In the fallback branch the slots are holder, adapter, category, unlike the
                // adapter-first order used by codes 0, 1, 2, 5 and 6.
                val holder = first as StoreCategoryAdapter.CategoryHolder
                val categoryAdapter = second as StoreCategoryAdapter
                val selectionHandler: ProductCategorySelectionHandler = categoryAdapter.categorySelectionHandler
                val category = third as StoreCategory
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Split the position by the adapter's column count
                    val columnCount = categoryAdapter.columnCount
                    // The position is turned into a row and a column. For example, columnCount 3
                    // and position 7 give row 2, column 1.
                    selectionHandler.invoke(category, position / columnCount, position % columnCount)
                } else {
                    // A detached holder still reports the category, passing null for both row and
                    // column.
                    selectionHandler.invoke(category, null, null)
                }
            }

        }

    }
}

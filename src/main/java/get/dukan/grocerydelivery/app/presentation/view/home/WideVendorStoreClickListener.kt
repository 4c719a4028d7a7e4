package get.dukan.grocerydelivery.app.presentation.view.home

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.presentation.view.component.wideVendorSwimlaneView.OnStoreClickListener

/**
 * Forwards store tap events from WideVendorSwimlaneView
 * to the parent LegoComponentsAdapter callbacks.
 */
class WideVendorStoreClickListener(
    private val adapter: LegoComponentsAdapter,
    private val holder: LegoComponentsAdapter.WideVendorSwimlaneHolder
) : OnStoreClickListener {

    /**
     * Forwards a store tap to the adapter's callbacks.
     * Fires both [LegoComponentsAdapter.onWideClick] and [LegoComponentsAdapter.onItemClicked].
     *
     * @param store The [Store] that was tapped.
     */
    override fun onStoreClicked(store: Store) {
        // Fires before the holder position is checked.
        adapter.onWideClick?.invoke(store, (adapter.items.getOrNull(holder.bindingAdapterPosition) as? LegoContentItem.WideVendorSwimlane)?.stores?.indexOf(store) ?: -1)
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            // Throws ClassCastException if the item at pos is not a WideVendorSwimlane.
            val item = adapter.items[pos] as LegoContentItem.WideVendorSwimlane
            // Searches item.stores, whereas the other vendor swimlane listeners search item.data.
            val storeIndex = item.stores.indexOf(store).takeIf { it != -1 } ?: return
            val bundle = LegoComponentsAdapter.buildAnalyticsBundle(item, store, storeIndex) ?: return
            adapter.onItemClicked?.invoke(pos, item, arrayListOf(bundle))
        }
    }
}

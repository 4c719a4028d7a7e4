/*
 * Sends a generic vendor store tap to the adapter: the store callback fires at once, and an
 * analytics click follows only if the holder is bound and the store is listed.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.presentation.view.component.genericSwimlaneView.GenericVendorSwimlaneView

/**
 * Forwards store taps from GenericVendorSwimlaneView to the adapter's callbacks.
 * Fires both [LegoComponentsAdapter.onStoreClick] and [LegoComponentsAdapter.onItemClicked].
 */
internal class GenericVendorItemClickListener(
    private val adapter: LegoComponentsAdapter,
    private val holder: LegoComponentsAdapter.GenericVendorSwimlaneHolder
) : GenericVendorSwimlaneView.OnItemClickListener {
    
    override fun onItemClicked(store: Store, action: String?, storeId: Int) {
        // Fires first, whatever the holder position, with the view's storeId.
        adapter.onStoreClick?.invoke(store, storeId)
        val pos = holder.bindingAdapterPosition
        // NO_POSITION means the holder is unbound, so no analytics click is sent.
        if (pos != RecyclerView.NO_POSITION) {
            val item = adapter.items[pos] as LegoContentItem.GenericVendorSwimlane
            // Equality lookup in item.data: the third store yields 2, and an unlisted store
            // returns early.
            val storeIndex = item.data.indexOf(store).takeIf { it != -1 } ?: return
            val bundle = LegoComponentsAdapter.buildAnalyticsBundle(item, store, storeIndex) ?: return
            adapter.onItemClicked?.invoke(pos, item, arrayListOf(bundle))
        }
    }
}

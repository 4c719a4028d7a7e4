/*
 * Sends a matrix swimlane store tap to the adapter: onMatrixClick is invoked first on each tap,
 * then the holder's current position picks the row whose store list gives the analytics index.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.presentation.view.component.matrixSwimlaneView.MatrixSwimlaneView

/**
 * Forwards store taps from MatrixSwimlaneView to the adapter's callbacks.
 * Fires both [LegoComponentsAdapter.onMatrixClick] and [LegoComponentsAdapter.onItemClicked].
 */
internal class MatrixVendorItemClickListener(
    private val adapter: LegoComponentsAdapter,
    private val holder: LegoComponentsAdapter.MatrixVendorSwimlaneHolder
) : MatrixSwimlaneView.OnItemClickListener {
    
    override fun onItemClicked(store: Store, action: String?, storeId: Int) {
        adapter.onMatrixClick?.invoke(store, storeId)
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            // Precondition: the row at pos is a MatrixVendorSwimlane, and the cast is unchecked.
            val item = adapter.items[pos] as LegoContentItem.MatrixVendorSwimlane
            val storeIndex = item.data.indexOf(store).takeIf { it != -1 } ?: return
            // A null bundle from buildAnalyticsBundle ends the tap without onItemClicked.
            val bundle = LegoComponentsAdapter.buildAnalyticsBundle(item, store, storeIndex) ?: return
            // Sends the row position, the row and a one-element bundle list.
            adapter.onItemClicked?.invoke(pos, item, arrayListOf(bundle))
        }
    }
}

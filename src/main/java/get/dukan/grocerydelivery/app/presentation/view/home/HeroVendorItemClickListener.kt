package get.dukan.grocerydelivery.app.presentation.view.home

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.presentation.view.component.heroSwimlaneView.HeroSwimlaneView

/**
 * Forwards store taps from HeroSwimlaneView to the adapter's callbacks.
 * Fires both [LegoComponentsAdapter.onHeroClick] and [LegoComponentsAdapter.onItemClicked].
 */
internal class HeroVendorItemClickListener(
    private val adapter: LegoComponentsAdapter,
    private val holder: LegoComponentsAdapter.HeroVendorSwimlaneHolder
) : HeroSwimlaneView.OnItemClickListener {
    
    override fun onItemClicked(store: Store, action: String?, storeId: Int) {
        // Fires first and unconditionally; only the analytics event below depends on the holder
        // still having a valid adapter position.
        adapter.onHeroClick?.invoke(store, storeId)
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            // The cast throws if the item at this position is not a HeroVendorSwimlane.
            val item = adapter.items[pos] as LegoContentItem.HeroVendorSwimlane
            // The bundle uses the store's index in item.data, not the storeId argument.
            val storeIndex = item.data.indexOf(store).takeIf { it != -1 } ?: return
            val bundle = LegoComponentsAdapter.buildAnalyticsBundle(item, store, storeIndex) ?: return
            adapter.onItemClicked?.invoke(pos, item, arrayListOf(bundle))
        }
    }
}

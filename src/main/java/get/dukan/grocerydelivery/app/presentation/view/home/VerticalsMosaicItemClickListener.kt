package get.dukan.grocerydelivery.app.presentation.view.home

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalsMosaicView

/**
 * Forwards mosaic tile taps to [LegoComponentsAdapter.onBannerEvent]
 * and fires [LegoComponentsAdapter.onItemClicked] with the matching vertical.
 */
internal class VerticalsMosaicItemClickListener(
    private val adapter: LegoComponentsAdapter,
    private val holder: LegoComponentsAdapter.VerticalsMosaicHolder
) : VerticalsMosaicView.OnItemClickListener {

    override fun onItemClicked(
        itemData: Vertical,
        verticalId: Int?,
        verticalName: String?,
        action: String?
    ) {
        // verticalId may be null and is passed through as is; this call does not depend on the
        // holder's adapter position.
        adapter.onVerticalClick?.invoke(itemData)

        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            val item = adapter.items[pos] as LegoContentItem.VerticalsMosaic
            // Finds itemData by equality in item.verticals, and a vertical no longer present skips
            // the analytics event. That index, not the verticalId argument, goes into the bundle.
            val idx = item.verticals.indexOf(itemData).takeIf { it != -1 } ?: return
            val bundle = LegoComponentsAdapter.buildAnalyticsBundle(item, itemData, idx) ?: return
            adapter.onItemClicked?.invoke(pos, item, arrayListOf(bundle))
        }
    }
}

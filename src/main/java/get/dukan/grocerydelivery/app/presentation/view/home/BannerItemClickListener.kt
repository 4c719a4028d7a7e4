package get.dukan.grocerydelivery.app.presentation.view.home

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.domain.model.lego.BannerCarouselItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.presentation.view.component.bannerCarouselView.BannerCarouselView
import get.dukan.grocerydelivery.app.presentation.view.home.adapter.BannerCarouselHolder

class BannerItemClickListener(
    private val adapter: LegoComponentsAdapter,
    private val holder: BannerCarouselHolder
) : BannerCarouselView.OnItemClickListener {

    override fun onItemClicked(item: BannerCarouselItem, id: String?, action: String?, pos: Int) {
        adapter.onBannerCarouselClick?.invoke(item, pos)

        // The row's position is read when the click happens, because rows can move after binding.
        // NO_POSITION means the row is unbound, so only the onBannerCarouselClick callback above fires.
        val itemPos = holder.bindingAdapterPosition
        if (itemPos == RecyclerView.NO_POSITION) return
        val component = adapter.items[itemPos] as LegoContentItem.BannerCarousel

        // A pos of -1 skips the analytics event, but onBannerCarouselClick has already been called.
        if (pos != -1) {
            LegoComponentsAdapter.buildAnalyticsBundle(component, item, pos)?.let { bundle ->
                adapter.onItemClicked?.invoke(itemPos, component, arrayListOf(bundle))
            }
        }
    }
}

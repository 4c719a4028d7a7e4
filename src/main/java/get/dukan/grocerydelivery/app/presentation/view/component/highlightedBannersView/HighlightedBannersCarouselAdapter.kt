/*
 * RecyclerView adapter for the banner pager: it keeps its own mutable list of banners, inflates
 * one image item per banner and forwards taps to the lambda given at construction. The carousel
 * view refills it through update and reads the current banner back through getBannerAtIndex when
 * logging impressions.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.highlightedBannersView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemHighlightedBannerBinding
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner

class HighlightedBannersCarouselAdapter(
    private val bannersList: MutableList<CoreBanner> = mutableListOf(),
    private val onItemClickListener: (banner: CoreBanner) -> Unit
) : RecyclerView.Adapter<HighlightedBannersCarouselAdapter.HighlightedBannersCarouselHolder>() {

    /**
     * Returns null instead of throwing when the index is outside the list, e.g. index 3 on a
     * three-banner list.
     */
    fun getBannerAtIndex(index: Int): CoreBanner? {
        return bannersList.getOrNull(index)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): HighlightedBannersCarouselHolder {
        return HighlightedBannersCarouselHolder(
            ItemHighlightedBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return bannersList.size
    }

    /**
     * Replaces the whole contents and rebinds every item, with no diffing of old against new.
     */
    fun update(newList: List<CoreBanner>) {
        bannersList.clear()
        bannersList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HighlightedBannersCarouselHolder, position: Int) {
        holder.bind(bannersList[position])
    }

    inner class HighlightedBannersCarouselHolder(val binding: ItemHighlightedBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CoreBanner) {
            binding.bannerImageView.loadImage(
                item.bannerImageUrl,
                R.drawable.ic_highlighted_banner_placeholder,
                R.drawable.ic_highlighted_banner_placeholder
            )
            // The listener is set again on every bind, so a recycled holder reports the banner it
            // currently shows.
            binding.bannerImageView.setOnClickListener {
                onItemClickListener(item)
            }
        }
    }
}

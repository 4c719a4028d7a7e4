/*
 * Shows banner items as full-page image cards in a RecyclerView and reports clicks to a single
 * callback. The adapter owns its own mutable list, which update replaces wholesale before
 * redrawing every row. Each holder loads the banner image with a placeholder drawable and wires a
 * click that passes the banner, its id and action, and the holder's current position to the
 * callback.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.bannerCarouselView

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemBannerCarouselBannerBinding
import get.dukan.grocerydelivery.app.domain.model.lego.BannerCarouselItem

class BannerCarouselAdapter(
    private val list: MutableList<BannerCarouselItem> = mutableListOf(),
    private val onItemClickListener: (BannerCarouselItem, String?, String?, Int) -> Unit
) : RecyclerView.Adapter<BannerCarouselAdapter.BannerCarouselHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BannerCarouselHolder(
        ItemBannerCarouselBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    @SuppressLint("NotifyDataSetChanged")
    fun update(newList: List<BannerCarouselItem>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(
        holder: BannerCarouselHolder,
        position: Int
    ) {
        holder.bind(list[position])
    }

    inner class BannerCarouselHolder(private val binding: ItemBannerCarouselBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(banner: BannerCarouselItem) {
            binding.bannerImageView.loadImage(
                banner.image,
                R.drawable.banner_placeholder,
                R.drawable.banner_placeholder,
            )
            // The listener captures the banner bound at this time, but the position is read only
            // when the click happens, so it follows the holder's position at that moment.
            binding.rootLayout.setOnClickListener {
                onItemClickListener(banner, banner.id, banner.action, bindingAdapterPosition)
            }
        }
    }
}

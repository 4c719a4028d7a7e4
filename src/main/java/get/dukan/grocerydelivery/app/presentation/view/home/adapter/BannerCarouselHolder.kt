package get.dukan.grocerydelivery.app.presentation.view.home.adapter

import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemBannerCarouselBinding

/**
 * Keeps the item binding and its visible-items callback together, so binding code can reach both.
 */
class BannerCarouselHolder(
    val binding: ItemBannerCarouselBinding,
    val onVisibleItemsChanged: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root)

package get.dukan.grocerydelivery.app.presentation.view.home.adapter

import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemBannerCarouselBinding
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsClickHandler

/**
 * Keeps the item binding and the click handler together, so binding code can reach both.
 */
class BannerCarouselHolder(
    val binding: ItemBannerCarouselBinding,
    val listener: LegoComponentsClickHandler
) : RecyclerView.ViewHolder(binding.root)

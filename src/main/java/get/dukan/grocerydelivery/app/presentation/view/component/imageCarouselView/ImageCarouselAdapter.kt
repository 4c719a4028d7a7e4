/*
 * Shows a pager of images, one per URL string, choosing for each page between a plain image view
 * and a zoomable one. update swaps the whole list and the two display flags together, then rebinds
 * every page. While binding, the holder picks the visible view and the placeholder, and it falls
 * back to the placeholder when loading fails. When scaling is on, it picks the crop mode from the
 * loaded bitmap's aspect ratio. A tap on a page passes that page's URL to the click callback from
 * the constructor.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import coil.load

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemImageCarouselBinding

/**
 * The adapter owns and changes this list in place, so a caller's list passed to update is copied
 * in, not kept.
 */
internal class ImageCarouselAdapter(
    private val list: MutableList<String> = mutableListOf(),
    internal val onItemClickListener: (String) -> Unit,
    private var shouldScale: Boolean = false,
    private var itsFullScreen: Boolean = false
) : RecyclerView.Adapter<ImageCarouselAdapter.ImageCarouselHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageCarouselHolder {
        return ImageCarouselHolder(
            ItemImageCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Every page shares the same two flags, so changing either one means rebinding the whole list,
     * which notifyDataSetChanged does.
     */
    fun update(
        newList: List<String>,
        shouldScale: Boolean,
        itsFullScreen: Boolean
    ) {
        list.clear()
        list.addAll(newList)
        this.shouldScale = shouldScale
        this.itsFullScreen = itsFullScreen
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ImageCarouselHolder,
        position: Int
    ) {
        holder.bind(
            list[position],
            shouldScale,
            itsFullScreen
        )
    }

    inner class ImageCarouselHolder(
        val binding: ItemImageCarouselBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        fun bind(
            item: String,
            shouldScale: Boolean,
            itsFullScreen: Boolean
        ) {

            // Scaled and full-screen pages use the product-details placeholder, and the rest use
            // the logo placeholder.
            val imagePlaceholderID =
                if (shouldScale || itsFullScreen) R.drawable.ic_place_holder_product_details
                else R.drawable.ic_logo_placeholder

            // Both views sit in one recycled item layout, so each bind must set the visibility of
            // both views or a reused holder could show the wrong one.
            if (itsFullScreen) {
                binding.imageView.visibility = View.GONE
                binding.zoomableImageView.visibility = View.VISIBLE
                binding.zoomableImageView.load(item) {
                    placeholder(imagePlaceholderID)
                    // Falls back to the placeholder when loading fails. A cancelled load
                    // leaves the view alone: a newer load may already have filled it.
                    listener(
                        onError = { _, _ ->
                            binding.zoomableImageView.load(imagePlaceholderID)
                        }
                    )
                }
            } else {
                binding.imageView.visibility = View.VISIBLE
                binding.zoomableImageView.visibility = View.GONE
                // This resets to CENTER_CROP before loading, because a recycled holder may still
                // have FIT_CENTER from an earlier image.
                binding.imageView.scaleType =
                    ImageView.ScaleType.CENTER_CROP
                binding.imageView.load(item) {
                    placeholder(imagePlaceholderID)
                    // Falls back to the placeholder when loading fails. A cancelled load
                    // leaves the view alone: a newer load may already have filled it.
                    listener(
                        onError = { _, _ ->
                            binding.imageView.load(imagePlaceholderID)
                        },
                        onSuccess = { _, result ->
                            val bitmap = result.drawable.toBitmap()
                            val ratio = bitmap.width / bitmap.height.toFloat()
                            if (shouldScale) {
                                // Images narrower than 5:3 are fitted instead of cropped
                                if (ratio < 1.6666666f) {
                                    // For example, 800x600 gives 1.333, which is under 1.667, so
                                    // the image is fitted, while 1000x500 gives 2.0 and stays
                                    // cropped.
                                    binding.imageView.scaleType =
                                        ImageView.ScaleType.FIT_CENTER
                                } else {
                                    binding.imageView.scaleType =
                                        ImageView.ScaleType.CENTER_CROP
                                }
                            }
                        }
                    )
                }
            }
            // The listener is set again on every bind so that it captures this page's URL and not
            // one from an earlier binding of the holder.
            binding.root.setOnClickListener {
                onItemClickListener.invoke(
                    item
                )
            }
        }
    }
}

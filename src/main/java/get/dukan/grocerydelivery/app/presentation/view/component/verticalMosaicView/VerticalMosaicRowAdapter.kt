/*
 * Binds one row of Vertical items into cells that use the same item_vertical_mosaic layout as the
 * flat adapter. In this row, null entries stand for padding. For a null entry, the cell is hidden
 * and its click listener is cleared. For a real entry, the cell is shown again and gets its title,
 * an image loaded after layout at the view's measured size, and a click that reports the item with
 * its id, title and action.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemVerticalMosaicBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

/**
 * Internal adapter for a single row in the mosaic grid.
 * Displays individual vertical items in a horizontal scrolling row.
 */
internal class VerticalMosaicRowAdapter(
    private val items: List<Vertical?>,
    internal val onVerticalClickListener: (item: Vertical, id: Int?, name: String?, action: String?) -> Unit
) : RecyclerView.Adapter<VerticalMosaicRowAdapter.VerticalItemHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VerticalItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vertical_mosaic, parent, false)
        val binding = ItemVerticalMosaicBinding.bind(view)
        return VerticalItemHolder(binding)
    }

    inner class VerticalItemHolder(private val binding: ItemVerticalMosaicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Vertical?) {
            binding.apply {
                // INVISIBLE rather than GONE keeps the placeholder's space, so a padded last row
                // lines up with full rows.
                if (item == null) {
                    // Hide empty padding items
                    root.visibility = View.INVISIBLE
                    // Holders are reused, so without this a hidden placeholder would still fire
                    // the click of the item it showed before.
                    rootLayout.setOnClickListener(null)
                    return
                }

                // This holder may last have bound a null placeholder, so visibility has to be
                // restored before it shows a real item.
                root.visibility = View.VISIBLE

                // Load after layout so the image is requested at the view's measured size
                verticalImage.post {
                    val imageLoader = Coil.imageLoader(verticalImage.context)
                    val request = ImageRequest.Builder(verticalImage.context)
                        .data(item.image)
                        .target(verticalImage)
                        .placeholder(R.drawable.ic_logo_placeholder_without_margins)
                        .error(R.drawable.ic_logo_placeholder_without_margins)
                        .size(
                            Size(
                                Dimension.Pixels(verticalImage.width),
                                Dimension.Pixels(verticalImage.height)
                            )
                        )
                        .build()
                    // The load is asynchronous. The placeholder shows until the image arrives, and
                    // the same drawable stays if the load fails.
                    imageLoader.enqueue(request)
                }

                verticalText.text = item.title

                rootLayout.setOnClickListener {
                    onVerticalClickListener.invoke(item, item.id, item.title, item.action)
                }
            }
        }
    }
}

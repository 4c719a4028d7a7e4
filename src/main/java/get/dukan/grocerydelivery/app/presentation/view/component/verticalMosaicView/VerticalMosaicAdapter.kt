/*
 * Shows a flat list of Vertical items as RecyclerView cells, with one item per cell built from the
 * item_vertical_mosaic layout. onCreateViewHolder inflates the cell and wraps it in a view
 * binding. onBindViewHolder passes the item at that position to its holder. The holder sets the
 * title, queues a Coil image load once layout has run, and makes a tap on the root layout call the
 * constructor callback.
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

class VerticalMosaicAdapter(
    private val list: List<Vertical>,
    internal val onVerticalClickListener: (item: Vertical, id: Int?, name: String?, action: String?) -> Unit
) : RecyclerView.Adapter<VerticalMosaicAdapter.VerticalMosaicHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalMosaicHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vertical_mosaic, parent, false)
        // The view was inflated with attachToRoot false because RecyclerView attaches cells
        // itself, so bind() only wraps the existing view.
        val binding = ItemVerticalMosaicBinding.bind(view)
        return VerticalMosaicHolder(binding)
    }

    override fun onBindViewHolder(holder: VerticalMosaicHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class VerticalMosaicHolder(private val binding: ItemVerticalMosaicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Vertical) {
            binding.apply {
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
                    imageLoader.enqueue(request)
                }

                verticalText.text = item.title

                rootLayout.setOnClickListener {
                    // The item is passed whole and also as its id, title and action, and the title
                    // fills the name argument.
                    onVerticalClickListener.invoke(item, item.id, item.title, item.action)
                }
            }
        }
    }
}

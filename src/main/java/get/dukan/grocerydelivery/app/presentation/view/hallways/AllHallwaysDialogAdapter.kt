/*
 * Shows hallways as tappable tiles with a name and an icon loaded through `loadImage`, using the
 * same placeholder drawable for both of its fallback arguments. A selected hallway gets a
 * different foreground drawable. A tap hands the hallway and its bound position to the `listener`
 * given by the owner.
 */
package get.dukan.grocerydelivery.app.presentation.view.hallways

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemHallwayBinding
import get.dukan.grocerydelivery.app.domain.model.hallway.Hallway

class AllHallwaysDialogAdapter(
    val hallways: List<Hallway>,
    val listener: (Hallway, Int) -> Unit
) : RecyclerView.Adapter<AllHallwaysDialogAdapter.AllHallwaysDialogHolder>() {

    inner class AllHallwaysDialogHolder(val binding: ItemHallwayBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = hallways.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AllHallwaysDialogHolder(
            ItemHallwayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: AllHallwaysDialogHolder, position: Int) {
        val hallway = hallways[position]
        val placeholderId = R.drawable.ic_logo_verticals_placeholder

        holder.binding.apply {
            // Both branches assign the foreground, so a recycled tile never keeps the highlight
            // from a hallway it showed before.
            when (hallway.isSelected) {
                true -> root.foreground = ContextCompat.getDrawable(
                    root.context, R.drawable.hallway_foreground_selected
                )

                false -> root.foreground = ContextCompat.getDrawable(
                    root.context, R.drawable.hallway_foreground_unselected
                )
            }

            textView.text = hallway.name
            imageView.loadImage(
                hallway.icon,
                placeholderId,
                placeholderId
            )

            // The position is captured at bind time. With the fixed `hallways` list it equals the
            // tile's adapter position.
            root.setOnClickListener {
                listener(hallway, position)
            }
        }
    }
}

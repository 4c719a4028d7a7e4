/*
 * Binds a fixed list of SubVertical items into grid cells, each showing a name and a remote image.
 * The item whose isSelected flag is set is drawn with a highlighted background, a semi-bold font
 * and the primary color. A click hands the bound item back through onItemClick. The adapter never
 * changes isSelected itself, so moving the highlight is up to the caller.
 */
package get.dukan.grocerydelivery.app.presentation.view.verticals

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAllSubVerticalBinding
import get.dukan.grocerydelivery.app.domain.model.vertical.SubVertical

class AllSubVerticalsDialogAdapter(
    private val subVerticals: List<SubVertical>,
    private val onItemClick: (SubVertical) -> Unit,
) :
    RecyclerView.Adapter<AllSubVerticalsDialogAdapter.AllSubVerticalsDialogHolder>() {

    inner class AllSubVerticalsDialogHolder(val binding: ItemAllSubVerticalBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = subVerticals.size

    override fun onBindViewHolder(holder: AllSubVerticalsDialogHolder, position: Int) {
        val verticalItem = subVerticals[position]
        // Both branches set the background, font and text color, because a recycled holder keeps
        // whatever the previous item left. Without the resets in the else branch, unselected cells
        // would show stale highlights.
        if (verticalItem.isSelected) {
            holder.binding.root.apply {
                background =
                    ContextCompat.getDrawable(context, R.drawable.bg_sub_vertical_selected)
                val typeFace = ResourcesCompat.getFont(context, R.font.font_semi_bold)
                holder.binding.verticalNameTextView.typeface = typeFace
                holder.binding.verticalNameTextView.setTextColor(context.getColor(R.color.colorPrimary))
            }
        } else {
            val typeFace =
                ResourcesCompat.getFont(holder.binding.root.context, R.font.font_regular)
            holder.binding.verticalNameTextView.typeface = typeFace
            holder.binding.verticalNameTextView.setTextColor(
                holder.binding.root.context.getColor(R.color.text_neutral_40)
            )
            holder.binding.root.background = null
        }


        holder.binding.verticalNameTextView.text = verticalItem.name

        holder.binding.verticalImageView.loadImage(
            url = verticalItem.image,
            placeholderImg = R.drawable.ic_logo_verticals_placeholder,
            errorImg = R.drawable.ic_logo_verticals_placeholder
        )

        // The listener captures this position's item and is replaced on every bind, so a reused
        // holder reports the item it currently shows.
        holder.binding.root.setOnClickListener {
            onItemClick(verticalItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllSubVerticalsDialogHolder {
        val itemBinding = ItemAllSubVerticalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return AllSubVerticalsDialogHolder(itemBinding)
    }
}

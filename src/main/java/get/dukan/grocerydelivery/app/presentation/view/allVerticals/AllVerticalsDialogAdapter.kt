/*
 * Shows a list of verticals as grid cells and reports a tapped one through the callback given by
 * the owner. onCreateViewHolder inflates and binds the item layout, onBindViewHolder passes the
 * item at each position to its holder, and the holder's bind styles the cell from isSelected, sets
 * the title and image, and wires the click. The adapter reads the list it was given and never
 * changes it.
 */
package get.dukan.grocerydelivery.app.presentation.view.allVerticals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAllVerticalBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

/**
 * The list is exposed so the owning fragment can map visible positions back to verticals; callback
 * runs on the main thread when a cell is tapped.
 */
class AllVerticalsDialogAdapter(
    val list: List<Vertical>,
    val callback: (Vertical) -> Unit
) : RecyclerView.Adapter<AllVerticalsDialogAdapter.AllVerticalsDialogHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllVerticalsDialogHolder {
        // attachToRoot is false because RecyclerView adds the item view to itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_all_vertical, parent, false)
        val binding = ItemAllVerticalBinding.bind(view)
        return AllVerticalsDialogHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AllVerticalsDialogHolder,
        position: Int
    ) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    inner class AllVerticalsDialogHolder(val binding: ItemAllVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set background, typeface and colour because holders are reused: a cell
         * first bound as selected would otherwise keep the highlight when rebound to an unselected
         * vertical.
         */
        fun bind(vertical: Vertical) = binding.run {
            val fallback =
                R.drawable.ic_logo_verticals_placeholder

            // The selected vertical is highlighted with a background and the primary colour
            if (vertical.isSelected) {
                val verticalsItemBackgroundDrawable =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_sub_vertical_selected)
                val verticalNameTextViewTypeface =
                    ResourcesCompat.getFont(binding.root.context, R.font.font_semi_bold)
                val verticalNameTextViewTypefaceColor =
                    binding.root.context.getColor(R.color.colorPrimary)

                binding.root.background = verticalsItemBackgroundDrawable

                binding.verticalNameTextView.typeface = verticalNameTextViewTypeface
                binding.verticalNameTextView.setTextColor(verticalNameTextViewTypefaceColor)
            } else {
                val verticalNameTextViewTypeface =
                    ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
                val verticalNameTextViewTypefaceColor =
                    binding.root.context.getColor(R.color.text_neutral_40)

                binding.verticalNameTextView.typeface = verticalNameTextViewTypeface
                binding.verticalNameTextView.setTextColor(verticalNameTextViewTypefaceColor)

                // Clearing the background removes any selected highlight left from an earlier bind
                // of this reused view.
                binding.root.background = null
            }

            verticalNameTextView.setText(vertical.title)

            imageView.loadImage(
                vertical.image,
                fallback,
                fallback
            )

            // The listener is replaced on every bind, so a tap always reports the vertical
            // currently shown, not the one bound before recycling.
            root.setOnClickListener {
                callback(vertical)
            }
        }

    }
}

/*
 * Feeds a horizontal RecyclerView with at most displayedVerticalsCount vertical rows, followed by
 * one trailing "view all" row. update replaces the list, the limit and the selection, then redraws
 * everything. After that, the selection moves through setSelectedVertical, through a row click, or
 * through a bound model whose isSelected flag is already set. selectedVertical is shared by the
 * adapter and its inner holders, and its id, not the isSelected flag, decides which row is drawn
 * highlighted.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.verticalsView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemVerticalBinding
import get.dukan.grocerydelivery.app.databinding.ItemVerticalViewAllBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

import kotlin.math.abs

class VerticalsAdapter(
    private val itemWidth: Int,
    private val verticalsList: MutableList<Vertical> = mutableListOf(),
    private var displayedVerticalsCount: Int = 10,
    internal val onVerticalCLickListener: (vertical: Vertical) -> Unit,
    internal val onViewAllVerticalsClickListener: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class VerticalTypes(val type: Int) {
        VERTICAL(1),
        VIEW_ALL(2)
    }

    internal var selectedVertical : Vertical? = null
    /**
     * Empties the list but leaves selectedVertical and the limit as they were; the count then
     * drops to 1, and only the hidden "view all" row remains.
     */
    fun clearAll() {
        this.verticalsList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Adds one slot for "view all" on top of the shown verticals: 14 verticals with a limit of
        // 10 give 11 items, 3 verticals give 4, and an empty list gives 1.
        return if(verticalsList.size >= displayedVerticalsCount) displayedVerticalsCount + 1 else verticalsList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount is never below 1, so the last position always maps to VIEW_ALL and every
        // earlier one to VERTICAL.
        return if(itemCount > 0 && position == itemCount - 1)
            VerticalTypes.VIEW_ALL.type
        else
            VerticalTypes.VERTICAL.type
    }

    fun getSelectedVerticalIndex() = getVerticalIndex(vertical = selectedVertical)
    /**
     * Searches the whole list by id, including entries past the displayed limit, and returns -1
     * for a null argument or when no id matches.
     */
    fun getVerticalIndex(vertical: Vertical?): Int {
        verticalsList.forEachIndexed { index, v ->
            if (vertical != null && vertical.id == v.id)
                return index
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // A VERTICAL position is always below min(size, limit), so indexing verticalsList here
        // stays within the list.
        if (type == VerticalTypes.VERTICAL.type)
            (holder as VerticalsHolder).bind(vertical = verticalsList[position])
        else if (type == VerticalTypes.VIEW_ALL.type)
            (holder as VerticalsViewAllHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VerticalTypes.VERTICAL.type)
            VerticalsHolder(ItemVerticalBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_vertical, parent, false)))
        else
            VerticalsViewAllHolder(ItemVerticalViewAllBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_vertical_view_all, parent, false)))
    }


    fun setSelectedVertical(vertical: Vertical?) {
        // Null and a re-selection of the same id are ignored. Otherwise the old row is unflagged
        // and redrawn first, then the new one is flagged and redrawn, so both rows refresh.
        if(vertical == null || (this.selectedVertical != null && this.selectedVertical!!.id == vertical.id))
            return

        this.selectedVertical?.isSelected = false
        notifyItemChanged(getSelectedVerticalIndex()) /* previous selected */
        this.selectedVertical = vertical
        this.selectedVertical!!.isSelected = true
        notifyItemChanged(getSelectedVerticalIndex()) /* current selected */
    }

    inner class VerticalsHolder(val binding: ItemVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vertical: Vertical) {
            val defaultImage = R.drawable.ic_logo_verticals_placeholder
            binding.root.layoutParams.width = itemWidth
            binding.root.requestLayout()

            // A model that arrives already flagged as selected takes over the selection during
            // binding. The previously selected vertical is then unflagged, both as the stored
            // reference and as the list entry at its index.
            if (vertical.isSelected) {
                if (selectedVertical != null && selectedVertical!!.id != vertical.id) {
                    val previousIndex = getVerticalIndex(vertical = selectedVertical)
                    selectedVertical!!.isSelected = false
                    if (previousIndex >= 0) {
                        verticalsList[previousIndex].isSelected = false
                        // Posted rather than called directly, because RecyclerView rejects change
                        // notifications while it is still binding or laying out.
                        binding.root.post { notifyItemChanged(previousIndex) }
                    }
                }
                selectedVertical = vertical
                selectedVertical!!.isSelected = true
            }
            // Highlighting compares ids with selectedVertical, so a row whose isSelected flag is
            // stale is still drawn plainly when its id does not match. Only the plain branch
            // clears the foreground.
            if (selectedVertical != null && vertical.id == selectedVertical!!.id) {
                binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_vertical_selected)
                binding.verticalNameTextView.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_semi_bold)
                binding.verticalNameTextView.setTextColor(binding.root.context.getColor(R.color.action_primary_70))
            } else {
                binding.verticalNameTextView.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
                binding.verticalNameTextView.setTextColor(binding.root.context.getColor(R.color.text_neutral_40))
                binding.root.background = null
                binding.root.foreground = null
            }

            binding.verticalNameTextView.text = vertical.title
            binding.verticalImageView.loadImage(vertical.image, defaultImage, defaultImage)

            binding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing, and the click listener is
                // not called either.
                if(
                    selectedVertical != null &&
                    selectedVertical!!.id == vertical.id
                )
                    return@setOnClickListener

                // When isPremium() is true, the selection and highlight stay where they are, but
                // the listener below is still notified.
                if(! vertical.isPremium()) {
                    selectedVertical?.isSelected = false
                    notifyItemChanged(getVerticalIndex(vertical = selectedVertical))

                    selectedVertical = vertical
                    selectedVertical!!.isSelected = true
                    notifyItemChanged(getVerticalIndex(vertical = selectedVertical))
                }
                onVerticalCLickListener(vertical)
            }
        }

    }

    inner class VerticalsViewAllHolder(val binding: ItemVerticalViewAllBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Hidden while the list is empty, so the single leftover "view all" slot from
            // getItemCount takes no space.
            binding.root.visibility = if (verticalsList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.root.layoutParams.width = itemWidth
            binding.root.requestLayout()

            binding.verticalNameTextView.text = binding.root.context.getString(R.string.view_all)
            binding.root.setOnClickListener { onViewAllVerticalsClickListener() }
        }
    }

    fun update(newList: List<Vertical>, displayedVerticalsCount: Int, selectedVertical: Vertical? = null) {
        // The sign is dropped, so a limit of -3 becomes 3. The selection is replaced even with
        // null, and the incoming items are copied into this adapter's own list.
        this.displayedVerticalsCount = abs(displayedVerticalsCount)
        this.selectedVertical = selectedVertical
        verticalsList.clear()
        verticalsList.addAll(newList)
        notifyDataSetChanged()
    }
}

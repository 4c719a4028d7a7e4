/*
 * Shows up to displayedVerticalsCount sub-verticals in a RecyclerView, followed by one trailing
 * "view all" cell, with every cell set to itemWidth. The single selection lives in
 * selectedSubVertical and is shared by the item holders, the click handler and
 * setSelectedSubVertical. A selection change clears the old model's isSelected flag, repaints the
 * old row, stores the new item and repaints its row, with rows found by id. update replaces the
 * list and the cap in place, and clearAll empties the list; both redraw everything.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.verticalsView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemSubVerticalBinding
import get.dukan.grocerydelivery.app.databinding.ItemVerticalViewAllBinding
import get.dukan.grocerydelivery.app.domain.model.vertical.SubVertical

import kotlin.math.abs

class SubVerticalsAdapter(
    private val context: Context,
    private val itemWidth: Int,
    private val subVerticalsList: MutableList<SubVertical> = mutableListOf(),
    private var displayedVerticalsCount: Int = 10,
    private val onSubVerticalCLickListener: (SubVertical) -> Unit,
    private val onViewAllVerticalsClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The currently highlighted item, matched to rows by id rather than by instance; null until a
     * flagged item is bound, a row is clicked or setSelectedSubVertical is called.
     */
    private var selectedSubVertical: SubVertical? = null

    fun clearAll() {
        subVerticalsList.clear()
        notifyDataSetChanged()
    }

    // One extra slot for the trailing "view all" item.
    override fun getItemCount(): Int {
        // Worked numbers: with a cap of 10, 15 items give 11 rows, 3 items give 4 rows and an
        // empty list gives 1 row, which is the hidden "view all" cell.
        return if (subVerticalsList.size >= displayedVerticalsCount) displayedVerticalsCount + 1
        else subVerticalsList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount is at least 1, so the last position is always the "view all" cell.
        return if (itemCount > 0 && position == itemCount - 1) {
            SubVerticalTypes.VIEW_ALL.type
        } else {
            SubVerticalTypes.SUB_VERTICAL.type
        }
    }

    /**
     * Linear scan by id that returns the first match, or -1 when nothing is selected or the
     * selected id is not in the list.
     */
    fun getSelectedSubVerticalIndex(): Int {
        var index = 0
        subVerticalsList.onEach {
            if (selectedSubVertical != null && selectedSubVertical!!.id == it.id) return index
            index++
        }

        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == SubVerticalTypes.SUB_VERTICAL.type) {
            // Sub-vertical positions are below itemCount - 1, which is never more than the list
            // size, so this index stays in range.
            val subVertical = subVerticalsList[position]
            (holder as VerticalsHolder).bind(subVertical)
        } else if (getItemViewType(position) == SubVerticalTypes.VIEW_ALL.type) {
            (holder as VerticalsViewAllHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SubVerticalTypes.SUB_VERTICAL.type) {
            val binding = ItemSubVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            VerticalsHolder(binding)
        } else {
            val binding = ItemVerticalViewAllBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            VerticalsViewAllHolder(binding)
        }
    }

    inner class VerticalsHolder(val binding: ItemSubVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(subVertical: SubVertical) {
            // The cell width comes from the constructor, so it does not depend on the inflated
            // layout.
            binding.root.layoutParams.width = itemWidth
            binding.root.requestLayout()

            // A model already flagged as selected becomes the selection while binding; if several
            // are flagged, the last one bound wins.
            if (subVertical.isSelected) {
                selectedSubVertical = subVertical
                selectedSubVertical?.isSelected = true
            }

            if (selectedSubVertical != null && subVertical.id == selectedSubVertical!!.id) {
                binding.root.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_sub_vertical_selected
                    )

                binding.verticalNameTextView.typeface =
                    ResourcesCompat.getFont(binding.root.context, R.font.font_semi_bold)
                binding.verticalNameTextView.setTextColor(
                    binding.root.context.getColor(R.color.action_primary_70)
                )
            } else {
                binding.verticalNameTextView.typeface =
                    ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
                binding.verticalNameTextView.setTextColor(
                    binding.root.context.getColor(R.color.text_neutral_40)
                )
                binding.root.background = null
            }

            binding.verticalNameTextView.text = subVertical.name

            binding.verticalImageView.loadImage(
                subVertical.image,
                R.drawable.ic_logo_verticals_placeholder,
                R.drawable.ic_logo_verticals_placeholder
            )

            binding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing. The old flag is cleared
                // and its row notified before the field is reassigned, because
                // getSelectedSubVerticalIndex looks up the current field; the second notify then
                // repaints the new row.
                if (selectedSubVertical == null || selectedSubVertical!!.id != subVertical.id) {
                    selectedSubVertical?.isSelected = false
                    notifyItemChanged(getSelectedSubVerticalIndex())
                    selectedSubVertical = subVertical
                    subVertical.isSelected = true
                    notifyItemChanged(getSelectedSubVerticalIndex())

                    onSubVerticalCLickListener.invoke(subVertical)
                }
            }
        }
    }

    inner class VerticalsViewAllHolder(val binding: ItemVerticalViewAllBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // With an empty list, the lone "view all" cell collapses instead of showing by itself.
            binding.root.visibility =
                if (subVerticalsList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.root.layoutParams.width = itemWidth
            binding.root.requestLayout()

            binding.verticalNameTextView.text = context.getString(R.string.view_all)

            binding.root.setOnClickListener {
                onViewAllVerticalsClickListener.invoke()
            }
        }
    }

    fun setSelectedSubVertical(subVertical: SubVertical?) {
        // A null argument, or an id that is already selected, leaves the state unchanged.
        // Otherwise this follows the same order of steps as the row click, but does not call the
        // click listener.
        if (subVertical == null || (selectedSubVertical != null && selectedSubVertical!!.id == subVertical.id)) return

        selectedSubVertical?.isSelected = false
        notifyItemChanged(getSelectedSubVerticalIndex())
        selectedSubVertical = subVertical
        selectedSubVertical?.isSelected = true
        notifyItemChanged(getSelectedSubVerticalIndex())
    }

    fun update(newList: List<SubVertical>, displayedVerticalsCount: Int) {
        // The sign is dropped, so a count of -5 caps the list at 5.
        this.displayedVerticalsCount = abs(displayedVerticalsCount)
        subVerticalsList.clear()
        subVerticalsList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * These values link getItemViewType to onCreateViewHolder, where any type other than
     * SUB_VERTICAL gets the "view all" holder.
     */
    enum class SubVerticalTypes(val type: Int) {
        SUB_VERTICAL(1),
        VIEW_ALL(2)
    }
}

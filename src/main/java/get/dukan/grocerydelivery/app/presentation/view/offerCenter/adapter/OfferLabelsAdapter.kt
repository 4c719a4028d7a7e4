/*
 * Shows offer labels as a row of tags with one selected at a time, and reports each selection to
 * the caller. The selection lives in selectedLabel. It is set first from the requested id when the
 * first holder is created, or else from the first label bound, and then by taps. Each label's
 * isSelected flag is switched along with it, but the tag style is chosen by comparing ids with
 * selectedLabel.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemTagBinding
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.OfferLabel
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener

internal class OfferLabelsAdapter(
    private val context: Context,
    val labels: List<OfferLabel>,
    private val selectedId: Int?,
    internal val onLabelSelected: (Int, Int) -> Unit,
) : RecyclerView.Adapter<OfferLabelsAdapter.OfferLabelsHolder>() {
    
    /**
     * Null only until a label is preselected or first bound. After that each tap replaces it, and
     * nothing sets it back to null.
     */
    internal var selectedLabel: OfferLabel? = null
    
    internal class OfferLabelsHolder internal constructor(
        internal val binding: ItemTagBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        internal companion object {
            const val INITIAL_POSITION: Int = 0
        }
    }
    
    override fun getItemCount(): Int = labels.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferLabelsHolder {
        // Labels are matched by id. A null selectedId, or one not in the list, leaves
        // selectedLabel null, and the choice falls to onBindViewHolder.
        val binding = ItemTagBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false),
        )
        // Preselects the label matching the requested id, only once
        labels.map { label ->
            if (label.id == selectedId && selectedLabel == null) {
                label.isSelected = true
                selectedLabel = label
                onLabelSelected(label.id, labels.indexOf(label))
            }
        }
        return OfferLabelsHolder(binding)
    }
    
    override fun onBindViewHolder(holder: OfferLabelsHolder, position: Int) {
        val current = labels[position]
        val binding = holder.binding
        
        binding.secondaryTextView.text = current.name
        
        // Without a selection yet, the first bound label becomes selected
        if (selectedLabel == null) {
            current.isSelected = true
            selectedLabel = current
            onLabelSelected(current.id, position)
        }
        
        // Style follows the id match alone, not isSelected. For example, with labels 4 and 7 and
        // selectedLabel 7, only the tag at position 1 gets the selected background, colour and
        // font.
        if (selectedLabel != null && current.id == selectedLabel?.id) {
            binding.secondaryTextView.background =
                ContextCompat.getDrawable(context, R.drawable.bg_selected_tag)
            binding.secondaryTextView.setTextColor(ContextCompat.getColor(context, R.color.text_neutral_10))
            binding.secondaryTextView.typeface =
                ResourcesCompat.getFont(context, R.font.font_semi_bold)
        } else {
            binding.secondaryTextView.background =
                ContextCompat.getDrawable(context, R.drawable.bg_un_selected_tag)
            binding.secondaryTextView.setTextColor(ContextCompat.getColor(context, R.color.text_neutral_50))
            binding.secondaryTextView.typeface =
                ResourcesCompat.getFont(context, R.font.font_regular)
        }
        
        // A tap on the tag already selected does nothing. Otherwise the old label's flag is
        // cleared, the tapped label becomes selected and is reported with its bound position, and
        // every row is rebound so the old tag loses its selected style.
        setOnSafeClickListener(view = binding.root, function = {
            if (selectedLabel == null || current.id != selectedLabel?.id) {
                selectedLabel?.isSelected = false
                current.isSelected = true
                current.also {
                    selectedLabel = it
                    onLabelSelected(it.id, position)
                }
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Redraws the label with this id, if one is listed, with the payload. A selection made while
     * the labels bind is redrawn once that layout pass is over.
     */
    fun changeItem(id: Int?, payload: OfferLabelPayload) {
        // indexOfFirst gives -1 for a null or unlisted id, and then nothing is posted.
        val index = labels.indexOfFirst { it.id == id }
        if (index != -1) Handler(Looper.getMainLooper()).post { notifyItemChanged(index, payload) }
    }
}

/*
 * Lists verticals as tabs and highlights one selected vertical in the primary colour. Callers fill
 * the public verticals list and notify the adapter themselves. The current choice is kept in
 * selectedVertical, which binding sets and the click handler moves. Because binding can take over
 * the selection, the vertical that ends up highlighted depends on which rows get bound and in what
 * order.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.click.ClickDispatcher
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemSearchTagBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.StoreSearchUiHandler

class StoreSearchVerticalsAdapter(
    val context: Context,
    internal val listener: StoreSearchUiHandler
) : RecyclerView.Adapter<StoreSearchVerticalsAdapter.StoreSearchVerticalsHolder>() {

    /**
     * This list is filled from outside, and the adapter does not call notify on its own changes.
     */
    val verticals = arrayListOf<Vertical>()
    /**
     * Stays null until the first row is bound or a click sets it.
     */
    var selectedVertical: Vertical? = null

    override fun getItemCount(): Int = verticals.size

    override fun onBindViewHolder(holder: StoreSearchVerticalsHolder, position: Int) {
        with(holder) {
            val vertical = verticals[position]
            val tagNameTextView = binding.tagNameTextView
            val separatorView = binding.tagSeparatorView
            // The first bound vertical, or one already flagged as selected, becomes the selection
            if (selectedVertical == null || vertical.isSelected) {
                selectedVertical = vertical
                selectedVertical?.isSelected = true
            }

            tagNameTextView.text = vertical.title

            // The match is by id, so a different Vertical instance with the same id is highlighted
            // too.
            if (vertical.id == selectedVertical?.id) {
                separatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                tagNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                separatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.surface_20))
                tagNameTextView.setTextColor(ContextCompat.getColor(context, R.color.text_neutral_40))
            }

            // A click moves the selection (and its flag) to this vertical, reports it and redraws
            // the rows (ClickDispatcher case 11).
            binding.root.setOnClickListener(ClickDispatcher(11, this@StoreSearchVerticalsAdapter, vertical))
        }
    }

    /**
     * There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreSearchVerticalsHolder {
        return StoreSearchVerticalsHolder(ItemSearchTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class StoreSearchVerticalsHolder(val binding: ItemSearchTagBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows SupportPage entries as tappable rows, inflating one ItemAboutUsBinding per row, and hands
 * the tapped page to the listener given at construction. The owner fills items directly and must
 * tell the adapter about the change itself.
 */
package get.dukan.grocerydelivery.app.presentation.view.aboutUs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.databinding.ItemAboutUsBinding
import get.dukan.grocerydelivery.app.domain.model.general.SupportPage

class AboutUsAdapter(
    val listener: (SupportPage) -> Unit
) : RecyclerView.Adapter<AboutUsAdapter.AboutUsHolder>() {

    /**
     * Public and mutable; nothing here notifies on edits, so callers must call
     * notifyDataSetChanged after changing it, as updatePages does.
     */
    val items = arrayListOf<SupportPage>()

    inner class AboutUsHolder(val binding: ItemAboutUsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutUsHolder {
        return AboutUsHolder(ItemAboutUsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: AboutUsHolder, position: Int) {
        val item = items[position]

        // Falls back from title to slug to an empty string, so a page with a null title and slug
        // "faq" shows "faq".
        viewHolder.binding.pageNameTV.text = item.title ?: item.slug ?: ""
        // Each bind replaces the click listener, so a recycled holder always reports the page it
        // currently shows.
        viewHolder.binding.root.setOnClickListener {
            listener(item)
        }
    }
}

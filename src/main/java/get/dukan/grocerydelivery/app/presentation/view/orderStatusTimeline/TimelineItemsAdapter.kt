/*
 * Binds a list of timeline entries into rows that show the time, the title and an optional
 * description, with a connecting line below every row except the last. The fragment fills the
 * public items list and sends change notifications itself.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemTimelineBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.Timeline

class TimelineItemsAdapter : RecyclerView.Adapter<TimelineItemsAdapter.TimelineItemsHolder>() {
    val items = ArrayList<Timeline>()
    override fun onBindViewHolder(holder: TimelineItemsHolder, position: Int) {

        val item = items[position]
        // With three items lastIndex is 2, so only position 2 counts as last; a single item at
        // position 0 is also last.
        val lastIndex = items.size - 1

        val isLast = lastIndex == position
        val binding = holder.binding
        binding.textView3.text = item.time
        binding.headerTitle.text = item.title
        binding.headerDescription.visibility = if(!item.description.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.headerDescription.text = item.description
        // INVISIBLE rather than GONE keeps the row's layout space while hiding the connector after
        // the final entry.
        binding.bottomLine.visibility = if(isLast) View.INVISIBLE else View.VISIBLE
        if(isLast){
            // Overrides the GONE chosen above for the last row, so an empty final description
            // still keeps its space.
            binding.headerDescription.visibility = if(item.description.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineItemsHolder {
        val binding = ItemTimelineBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_timeline, parent, false)
        )
        return TimelineItemsHolder(binding)
    }

    inner class TimelineItemsHolder(val binding: ItemTimelineBinding) : RecyclerView.ViewHolder(binding.root)
}

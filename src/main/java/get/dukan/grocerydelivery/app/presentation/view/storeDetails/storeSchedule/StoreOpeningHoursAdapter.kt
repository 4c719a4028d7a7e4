/*
 * Shows a fixed list of opening-hours strings, one row per entry. onCreateViewHolder inflates
 * ItemOpeningHoursBinding without attaching it to the parent, as RecyclerView expects.
 * onBindViewHolder writes the string at the row's position into hoursView.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.storeSchedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemOpeningHoursBinding

class StoreOpeningHoursAdapter(private val items: List<String>) :
    RecyclerView.Adapter<StoreOpeningHoursAdapter.StoreOpeningHoursHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StoreOpeningHoursHolder, position: Int) {
        val title = items[position]
        holder.binding.hoursView.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreOpeningHoursHolder {
        val binding = ItemOpeningHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreOpeningHoursHolder(binding)
    }

    /**
     * Keeps the binding so the bind step can reach hoursView directly; titleView is passed as the
     * row's item view.
     */
    class StoreOpeningHoursHolder(val binding: ItemOpeningHoursBinding) :
        RecyclerView.ViewHolder(binding.titleView)
}

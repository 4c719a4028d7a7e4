/*
 * Shows each Country as a row with its name, phone code and flag image, and hands the tapped
 * Country to the callback. The fragment builds it with callback case 1, so a tap returns the
 * country to the previous screen. The items list is the same one that the callback's default case
 * clears and refills before calling notifyDataSetChanged.
 */
package get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.dukan.grocerydelivery.app.databinding.ItemCountryBinding
import get.dukan.grocerydelivery.app.domain.model.country.Country
import java.util.ArrayList

class CountriesAdapter(val items: ArrayList<Country>, val callback: CountriesCallback) : RecyclerView.Adapter<CountriesAdapter.CountriesHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CountriesHolder, position: Int) {
        val country = items[position]
        holder.binding.apply {
            titleView.text = country.name
            subtitleView.text = country.phoneCode
            imageView.loadImage(country.flagUrl, null, null)
            // The listener captures this row's country, so a recycled holder gets a new listener
            // with the new position's country each time it is bound.
            root.setOnClickListener {
                callback.invoke(country)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesHolder {
        return CountriesHolder(ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class CountriesHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

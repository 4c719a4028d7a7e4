/*
 * Shows Google place suggestions as a two-line list and reports a tapped row's place id to the
 * listener it was given. Rows are read from the public items list, which the owner fills. Every
 * entry must be a GooglePlaces, because binding casts each one.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemPlacesSuggestionsBinding
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaces

class PlacesSuggestionsAdapter(val listener: (Any) -> Unit) : RecyclerView.Adapter<PlacesSuggestionsAdapter.PlacesSuggestionsHolder>() {
    /**
     * Typed as Any, yet onBindViewHolder casts each entry to GooglePlaces, so any other type added
     * here throws when its row is bound.
     */
    val items = ArrayList<Any>()
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesSuggestionsHolder {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself;
        // binding then wraps the inflated view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_places_suggestions, parent, false)
        val binding = ItemPlacesSuggestionsBinding.bind(view)
        return PlacesSuggestionsHolder(binding)
    }
    override fun onBindViewHolder(holder: PlacesSuggestionsHolder, position: Int) {
        // The listener receives a String place id, or an empty string when the suggestion has
        // none.
        val item = items[position] as GooglePlaces
        with(holder.binding) {
            primaryTextView.text = item.mainPlaceText
            secondaryTextView.text = item.secondaryPlaceText
            // Passes the place id of the row's suggestion.
            root.setOnClickListener { listener(item.placeId.orEmpty()) }
        }
    }

    inner class PlacesSuggestionsHolder(val binding: ItemPlacesSuggestionsBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows a store's promotions as RecyclerView rows. Each row shows the promotion's title and code,
 * plus its description and info text when they are not blank. Tapping the row's apply view passes
 * that row's promotion to the callback given to the constructor. The adapter reads the list it was
 * given and does not copy it.
 */
package get.dukan.grocerydelivery.app.presentation.view.promoCode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemPromoCodeBinding
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion

class PromoCodeAdapter(
    val promotions: ArrayList<Promotion>,
    val callback: (Promotion) -> Unit
) :
    RecyclerView.Adapter<PromoCodeAdapter.PromoCodeHolder>() {

    override fun getItemCount(): Int = promotions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeHolder {
        val itemView =
            ItemPromoCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoCodeHolder(itemView)
    }

    override fun onBindViewHolder(holder: PromoCodeHolder, position: Int) {
        val currentPromo = promotions[position]
        with(holder.binding) {
            promoCodeNameTextView.text = currentPromo.title
            // A null or blank description hides the view. The else branch has to set GONE, because
            // a recycled holder may still be VISIBLE from an earlier row.
            if (!currentPromo.description.isNullOrBlank()) {
                promoCodeDescriptionTextView.visibility = View.VISIBLE
                promoCodeDescriptionTextView.text = currentPromo.description
            } else {
                promoCodeDescriptionTextView.visibility = View.GONE
            }
            if (!currentPromo.infoText.isNullOrBlank()) {
                promoCodeInfoTextView.visibility = View.VISIBLE
                promoCodeInfoTextView.text = currentPromo.infoText
            } else {
                promoCodeInfoTextView.visibility = View.GONE
            }
            promoCodeTextView.text = currentPromo.promoCode
            // The listener is replaced on every bind. This makes it capture the promotion at this
            // position, not one the holder showed before.
            applyPromoCodeTextView.setOnClickListener {
                callback(currentPromo)
            }
        }
    }

    inner class PromoCodeHolder(val binding: ItemPromoCodeBinding) :
        RecyclerView.ViewHolder(binding.root)
}

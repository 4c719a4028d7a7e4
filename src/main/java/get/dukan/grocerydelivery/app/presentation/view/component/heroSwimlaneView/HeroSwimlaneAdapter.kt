/*
 * Turns a list of stores into hero vendor cards for a RecyclerView. On bind, each holder fills in
 * the name, rating, badge, status overlay, delivery fee and images. It also wires a tap that hands
 * the store to the callback given to the constructor. The adapter reads the list as given and
 * never changes it.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.heroSwimlaneView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.hide
import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemHeroVendorBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.presentation.util.formatDecimal

class HeroSwimlaneAdapter(
    private val list: List<Store>,
    internal val onItemClickListener: (store: Store, action: String?, pos: Int) -> Unit,
) :
    RecyclerView.Adapter<HeroSwimlaneAdapter.HeroSwimlaneHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroSwimlaneHolder {
        val binding = ItemHeroVendorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeroSwimlaneHolder(binding)
    }

    override fun onBindViewHolder(holder: HeroSwimlaneHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class HeroSwimlaneHolder(private val binding: ItemHeroVendorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(store: Store) {
            val placeholderHero = R.drawable.hero_vendor_placeholder
            val placeholderLogo = R.drawable.ic_logo_placeholder

            binding.storeNameTextView.text = store.name
            binding.storeRatingTextView.text = store.averageRating.formatDecimal()

            binding.unlimitedView.isVisible = store.hasCariUnlimited()

            // Branches are checked in order, so a store that is both pre-order only and not
            // accepting orders shows the pre-order text. The else branch hides the overlay so a
            // recycled card does not keep the label of the store it showed before.
            when{
                store.isPreOrderOnly -> {
                    binding.overlayTextView.visibility = View.VISIBLE
                    binding.overlayTextView.text = binding.root.context.getString(R.string.pre_order_only)
                }

                store.isNoOrdersAllowed -> {
                    binding.overlayTextView.visibility = View.VISIBLE
                    binding.overlayTextView.text = binding.root.context.getString(R.string.store_is_closed)
                }

                else -> binding.overlayTextView.visibility = View.GONE
            }

            //Delivery fee display
            val context = binding.root.context
            val deliveryFee = store.deliveryFee.toFloat()
            val countryCode = store.countryCode
            val isFreeFromService = store.hasFreeDelivery()

            // A zero fee and free delivery from the service both show the free label. Otherwise
            // the fee is formatted for the store's country: a fee of 2.5 becomes
            // formatPrice(countryCode, 2.5).
            if (deliveryFee == 0f || isFreeFromService) {
                setDeliveryText(true, context.getString(R.string.free))
            } else {
                setDeliveryText(
                    false,
                    formatPrice(countryCode, deliveryFee.toDouble())
                )
            }

            // The listener is set again on every bind so that a recycled card reports the store it
            // now shows.
            binding.root.setOnClickListener {
                onItemClickListener.invoke(store, store.action, store.id)
            }
            binding.storeImageView.loadImage(store.logoUrl, placeholderLogo, placeholderLogo)
            binding.heroImageView.loadImage(store.heroUrl, placeholderHero, placeholderHero)
        }

        /**
         * Both fee views get the same text but only one is shown, so the free style and the paid
         * style never appear together.
         */
        private fun setDeliveryText(isFree: Boolean, text: String) {
            `binding`.deliveryFeeTextView.text = text
            `binding`.freeDeliveryFeeTextView.text = text
            if (isFree) {
                `binding`.freeDeliveryFeeTextView.visibility = View.VISIBLE
                `binding`.deliveryFeeTextView.hide()
            } else {
                `binding`.freeDeliveryFeeTextView.hide()
                `binding`.deliveryFeeTextView.visibility = View.VISIBLE
            }
        }
    }
}

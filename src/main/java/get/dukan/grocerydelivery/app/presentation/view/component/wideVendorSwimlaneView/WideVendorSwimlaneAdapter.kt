/*
 * Binds a list of Store items to wide vendor cards in a RecyclerView. The adapter keeps its own
 * mutable copy of the stores and inflates one card layout per item. The inner holder fills each
 * card with the store's name, images, delivery fee, rating, open or closed state, promotion label
 * and badge. Every tap on a card passes that card's Store to the lambda given at construction. The
 * update method replaces the whole list at once.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.wideVendorSwimlaneView

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.hide
import com.dallevik.core.util.loadImage
import com.dallevik.core.util.formatPrice

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemVendorWideSwimlaneCardBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType
import get.dukan.grocerydelivery.app.presentation.util.dpToPxFloat
import get.dukan.grocerydelivery.app.presentation.util.formatDecimal

class WideVendorSwimlaneAdapter(
    context: Context,
    private val list: MutableList<Store> = mutableListOf(),
    internal val onStoreClickListener: (Store) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept so the inner holder can resolve strings, colors and the theme while binding.
     */
    private val context: Context = context

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Reads the adapter's own copy, so an index outside 0 until itemCount throws.
     */
    fun getStoreAtIndex(listIndex:Int):Store{
        return list[listIndex]
    }
    /**
     * The cast holds because onCreateViewHolder only ever creates WideVendorSwimlaneHolder, since
     * there is a single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WideVendorSwimlaneHolder).bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The card is inflated with attachToRoot false because the RecyclerView attaches item
        // views itself.
        val binding = ItemVendorWideSwimlaneCardBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_vendor_wide_swimlane_card,
                parent,
                false
            )
        )
        return WideVendorSwimlaneHolder(binding)
    }
    /**
     * The old size is captured before clear. For example, with 3 old and 5 new stores, positions 0
     * to 2 are reported removed and then 0 to 4 inserted. No diffing is done, so every card is
     * rebound.
     */
    fun update(newList: List<Store>) {
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
        list.addAll(newList)
        notifyItemRangeInserted(0, newList.size)
    }

    inner class WideVendorSwimlaneHolder(val binding: ItemVendorWideSwimlaneCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both views get the same text and only one stays visible. This lets a free fee use its
         * own styled view.
         */
        private fun showDeliveryFee(isFree: Boolean, fee: String) {
            binding.deliveryFeeTextView.text = fee
            binding.freeDeliveryFeeTextView.text = fee
            if (isFree) {
                binding.freeDeliveryFeeTextView.isVisible = true
                hide(binding.deliveryFeeTextView)
            } else {
                hide(binding.freeDeliveryFeeTextView)
                binding.deliveryFeeTextView.isVisible = true
            }
        }

        fun bind(store: Store) {
            binding.apply {

                storeNameTextView.text = store.name
                storeBannerImageView.loadImage(
                    store.bannerUrl,
                    R.drawable.store_banner_placeholder,
                    R.drawable.store_banner_placeholder
                )
                vendorLogoImageView.loadImage(
                    store.logoUrl,
                    R.drawable.ic_logo_placeholder,
                    R.drawable.ic_logo_placeholder
                )
                //setup store info [delivery fee, rating, and delivery time]
                if (store.deliveryFee.toFloat() == 0f || store.hasFreeDelivery()) {
                    showDeliveryFee(true, context.getString(R.string.free))

                } else {
                    // The price is formatted for the store's own country code.
                    showDeliveryFee(false, formatPrice(store.countryCode, store.deliveryFee.toDouble()))
                }
                storeRatingTextView.text = store.averageRating.formatDecimal()
                // Every branch sets both the overlay and the time text, because holders are
                // recycled and a stale closed overlay would otherwise remain. A closed store that
                // allows scheduled orders shows the schedule label and pre-order text. Any other
                // closed store keeps its delivery time and shows the closed text.
                if (store.isOpen) {
                    deliveryTimeTextView.text = store.deliveryTime
                    overlayTextView.isVisible = false
                } else {
                    overlayTextView.isVisible = true
                    if (store.info.allowScheduledOrders) {
                        deliveryTimeTextView.text = context.getString(R.string.schedule)
                        overlayTextView.text = context.getString(R.string.pre_order_only)
                    } else {
                        deliveryTimeTextView.text = store.deliveryTime
                        overlayTextView.text = context.getString(R.string.store_is_closed)
                    }
                }
                //set promotion info if applicable
                bannerLabelRoot.isVisible = store.hasPromotion()
                val (text1, text2) = store.promotionBannerLabels
                bannerLabel1.text = text1
                bannerLabel2.text = text2
                // The tilt and offset are mirrored for Arabic: +3.5 degrees and 6dp to the right,
                // otherwise -3.5 degrees and 6dp to the left.
                if (LangHelper.isArabic())
                {
                    bannerLabel1.rotation = 3.5f
                    bannerLabel2.rotation = 3.5f
                    promoBannerContainer.translationX = 6f.dpToPxFloat()
                }
                else
                {
                    bannerLabel1.rotation = -3.5f
                    bannerLabel2.rotation = -3.5f
                    promoBannerContainer.translationX = (-6f).dpToPxFloat()
                }
                // Only AMOUNT and FREE_DELIVERY get distinct colors. PERCENTAGE, NONE and a
                // missing type all fall back to the neutral color.
                val colorId = when(store.promotionBannerLabelType)
                {
                    BannerLabelType.AMOUNT -> R.color.banner_label_blue
                    BannerLabelType.PERCENTAGE -> R.color.text_neutral_50
                    BannerLabelType.FREE_DELIVERY -> R.color.colorPrimary
                    BannerLabelType.NONE -> R.color.text_neutral_50
                    null -> R.color.text_neutral_50
                }
                // mutate() gives this background its own drawable state, so tinting one card does
                // not recolor other cards that share the same drawable.
                bannerLabelRoot.background.mutate().setTint(context.resources.getColor(colorId,context.theme))

                //set unlimited badge
                unlimitedBadgeView.isVisible = store.hasCariUnlimited()
                // The listener is replaced on every bind, so a recycled card reports the store it
                // currently shows.
                binding.root.setOnClickListener { onStoreClickListener(store) }
            }
        }
    }
}

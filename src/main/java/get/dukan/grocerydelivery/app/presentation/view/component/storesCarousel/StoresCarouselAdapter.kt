/*
 * Binds a list of Store items to carousel cards that show a banner, a logo, the name, the delivery
 * fee, the rating, the delivery time or pre-order state, and a tinted promotion label. The adapter
 * owns a mutable list that update replaces wholesale, and each holder reads its Store from that
 * list at bind time. A tap on a card passes its Store to the function given at construction.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.storesCarousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.loadImage
import com.dallevik.core.util.makeGone

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemStoreCarouselCardBinding
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store
import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType
import get.dukan.grocerydelivery.app.presentation.util.dpToPxFloat
import get.dukan.grocerydelivery.app.presentation.util.formatDeliveryFee

/**
 * The given list is kept and mutated in place by update.
 */
class StoresCarouselAdapter(
  private val context: Context,
  private val list: MutableList<Store> = mutableListOf(),
  private val onStoreClickListener: (store: Store) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Used by the carousel view to map visible positions back to stores; an index outside 0 until
   * size throws.
   */
  fun getStoreAtIndex(listIndex: Int): Store {
    return list[listIndex]
  }

  override fun getItemCount() = list.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemStoreCarouselCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return StoreCarouselBannerHolder(binding)
  }

  /**
   * Every holder comes from onCreateViewHolder as a StoreCarouselBannerHolder, so the cast holds
   * for this adapter.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as StoreCarouselBannerHolder).bind(list[position])
  }

  /**
   * Replaces all rows without diffing: the old count is reported as removed and the new count as
   * inserted, both from position 0. With 5 old and 3 new stores, rows 0..4 are removed and rows
   * 0..2 inserted, so every card rebinds.
   */
  fun update(newList: List<Store>) {
    // The size must be captured before clear, because afterwards it would read 0 and no removal
    // would be reported.
    val cleared = list.size
    list.clear()
    notifyItemRangeRemoved(0, cleared)
    list.addAll(newList)
    notifyItemRangeInserted(0, newList.size)
  }

  /**
   * Inner so it can use the adapter's context and click function; every view field is set on each
   * bind, because recycled holders still carry the previous store's state.
   */
  inner class StoreCarouselBannerHolder(val binding: ItemStoreCarouselCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(store: Store) {
      binding.storeNameTextView.text = store.name
      binding.storeBannerImageView.loadImage(
        store.bannerUrl,
        R.drawable.banner_placeholder,
        R.drawable.banner_placeholder,
      )
      binding.vendorLogoImageView.loadImage(
        store.logoUrl,
        R.drawable.ic_logo_placeholder,
        R.drawable.ic_logo_placeholder,
      )
      // The callback gets whether delivery is free and the formatted text; both fee views receive
      // the text and only one of them is shown.
      formatDeliveryFee(
        context,
        store.deliveryFee.toFloat(),
        store.countryCode,
        store.hasFreeDelivery(),
      ) { freeDelivery, deliveryFeeText ->
        binding.deliveryFeeTextView.text = deliveryFeeText
        binding.freeDeliveryFeeTextView.text = deliveryFeeText
        if (freeDelivery) {
          binding.freeDeliveryFeeTextView.visibility = View.VISIBLE
          binding.deliveryFeeTextView.makeGone()
        } else {
          binding.freeDeliveryFeeTextView.makeGone()
          binding.deliveryFeeTextView.visibility = View.VISIBLE
        }
      }
      // The rating is shown in its plain string form, with no rounding.
      binding.storeRatingTextView.text = "${store.averageRating}"
      // A closed store shows the schedule string instead of a delivery time, plus the pre-order
      // badge.
      if (store.isOpen()) {
        binding.deliveryTimeTextView.text = store.deliveryTime
        binding.preOrderOnlyTextView.makeGone()
      } else {
        binding.deliveryTimeTextView.text = context.getString(R.string.schedule)
        binding.preOrderOnlyTextView.visibility = View.VISIBLE
      }
      binding.bannerLabelRoot.isVisible = store.hasPromotion()
      // Destructuring requires promotionBannerLabels to provide component1 and component2.
      val (text1, text2) = store.promotionBannerLabels
      binding.bannerLabel1.text = text1
      binding.bannerLabel2.text = text2

      // The tilt and the horizontal offset are mirrored for Arabic: +3.5 degrees and +6dp there,
      // -3.5 degrees and -6dp otherwise.
      if (LangHelper.isArabic()) {
        binding.bannerLabel1.rotation = 3.5f
        binding.bannerLabel2.rotation = 3.5f
        binding.promoBannerContainer.translationX = 6f.dpToPxFloat()
      } else {
        binding.bannerLabel1.rotation = -3.5f
        binding.bannerLabel2.rotation = -3.5f
        binding.promoBannerContainer.translationX = (-6f).dpToPxFloat()
      }

      // Free-delivery labels use the primary color and amount labels use blue; any other type
      // falls back to the neutral color.
      val colorRes = when (store.promotionBannerLabelType) {
        BannerLabelType.FREE_DELIVERY -> R.color.colorPrimary
        BannerLabelType.AMOUNT -> R.color.banner_label_blue
        else -> R.color.text_neutral_50
      }
      // The tint is set again on every bind, so a recycled card picks up the label color of the
      // store now bound.
      binding.bannerLabelRoot.background.setTint(context.resources.getColor(colorRes, context.theme))
      binding.unlimitedBadgeView.isVisible = store.hasCariUnlimited()
      // The listener is reassigned on each bind so that the click captures the store now bound,
      // not one from an earlier binding.
      binding.root.setOnClickListener { onStoreClickListener(store) }
    }
  }
}

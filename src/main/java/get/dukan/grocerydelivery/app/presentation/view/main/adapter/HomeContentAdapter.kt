/*
 * Shows a mixed home feed in a RecyclerView, where each HomeContent entry becomes a single store
 * card, a promotional banner, a horizontal stores carousel or an empty placeholder row. The
 * entry's type string picks the view type. That view type then decides which holder
 * onCreateViewHolder inflates and how onBindViewHolder casts the entry's content before binding
 * it. Taps on store cards and banners go to onItemClick with the bound model. Taps on stores
 * inside a carousel go to onStoreClick together with the carousel's title.
 */
package get.dukan.grocerydelivery.app.presentation.view.main.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.hide
import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemNoContentBinding
import get.dukan.grocerydelivery.app.databinding.ItemPromotionalBannerBinding
import get.dukan.grocerydelivery.app.databinding.ItemStoreBannerBinding
import get.dukan.grocerydelivery.app.databinding.ItemStoresCarouselBinding
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.HomeContent
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StoresCarousel
import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType
import get.dukan.grocerydelivery.app.presentation.util.dpToPx
import get.dukan.grocerydelivery.app.presentation.util.formatDeliveryFee
import get.dukan.grocerydelivery.app.presentation.view.component.storesCarousel.OnStoreClickListener

/**
 * The two callbacks split click handling: onItemClick receives a Store or CoreBanner from a
 * standalone row, while onStoreClick is used only for stores picked from inside a carousel.
 */
class HomeContentAdapter(
    private val context: Context,
    private val onStoreClick: (Store, Boolean, String?) -> Unit,
    private val onItemClick: (Any?) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_STORE = 1
        private const val VIEW_TYPE_PROMOTIONAL_BANNER = 2
        private const val VIEW_TYPE_STORES_CAROUSEL = 3
        private const val VIEW_TYPE_NO_CONTENT = 4
    }

    /**
     * Public and mutable, so the owner fills it directly; RecyclerView redraws only after the
     * owner also calls one of the adapter's notify methods.
     */
    val homeContents = mutableListOf<HomeContent>()

    override fun getItemCount() = homeContents.size

    /**
     * Maps the server type string to a view type. Two different strings share the carousel layout,
     * and any unrecognised string, such as "video", falls back to the no-content row instead of
     * failing.
     */
    override fun getItemViewType(position: Int) =
        when (homeContents[position].type) {
            "store" -> VIEW_TYPE_STORE
            "banner" -> VIEW_TYPE_PROMOTIONAL_BANNER
            "horizontal_store_list", "stores_swimlane" -> VIEW_TYPE_STORES_CAROUSEL
            else -> VIEW_TYPE_NO_CONTENT
        }

    /**
     * Each content cast assumes the entry's content class matches its type string; a "store" entry
     * holding a CoreBanner would throw ClassCastException here. No-content rows fall through the
     * when untouched because they have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(homeContents) {
            when (getItemViewType(position)) {
                VIEW_TYPE_STORE -> (holder as StoreBannerHolder).bind(
                    context,
                    this[position].content as Store,
                    onItemClick,
                )
                VIEW_TYPE_PROMOTIONAL_BANNER ->
                    (holder as PromotionalBannerHolder).bind(
                        this[position].content as CoreBanner,
                        onItemClick
                    )
                VIEW_TYPE_STORES_CAROUSEL -> {
                    // The title is captured here so the listener created below can pass it along
                    // with each clicked store.
                    val storesCarousel = this[position].content as StoresCarousel
                    (holder as StoresCarouselHolder).bind(
                        storesCarousel,
                        object : OnStoreClickListener {
                            override fun onStoreClicked(store: Store) {
                                // The true flag marks the click as coming from a carousel, which
                                // distinguishes it from a standalone store card routed through
                                // onItemClick.
                                onStoreClick(store, true, storesCarousel.title)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Every binding is inflated with attachToParent false, because RecyclerView attaches the
     * holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_STORE ->
                StoreBannerHolder(
                    ItemStoreBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            VIEW_TYPE_PROMOTIONAL_BANNER ->
                PromotionalBannerHolder(
                    ItemPromotionalBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            VIEW_TYPE_STORES_CAROUSEL ->
                StoresCarouselHolder(
                    ItemStoresCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else ->
                NoContentHolder(
                    ItemNoContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
        }

    class PromotionalBannerHolder(val binding: ItemPromotionalBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }

        fun bind(item: CoreBanner, onItemClick: (Any?) -> Unit) = with(binding) {
            promotionalBannerImageView.loadImage(
                item.bannerImageUrl,
                R.drawable.banner_placeholder,
                R.drawable.banner_placeholder
            )
            root.setOnClickListener { onItemClick(item) }
        }
    }

    class StoreBannerHolder(val binding: ItemStoreBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }

        /**
         * Holders are recycled across stores, so each section below sets visibility in both
         * branches; otherwise a closed store's badges could remain on an open store's card.
         */
        fun bind(context: Context, item: Store, onItemClick: (Any?) -> Unit) = with(binding) {
            storeNameTextView.text = item.name
            storeBannerImageView.loadImage(
                item.bannerUrl,
                R.drawable.banner_placeholder,
                R.drawable.banner_placeholder
            )
            vendorLogoImageView.loadImage(
                item.logoUrl,
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )
            // The callback decides which of the two fee views is shown. Both receive the same
            // title, so either one can be revealed without being written again.
            formatDeliveryFee(
                context,
                item.deliveryFee.toFloat(),
                item.countryCode,
                item.hasFreeDelivery()
            ) { isFreeDelivery, title ->
                deliveryFeeTextView.text = title
                freeDeliveryFeeTextView.text = title
                if (isFreeDelivery) {
                    freeDeliveryFeeTextView.visibility = View.VISIBLE
                    deliveryFeeTextView.hide()
                } else {
                    freeDeliveryFeeTextView.hide()
                    deliveryFeeTextView.visibility = View.VISIBLE
                }
            }

            storeRatingTextView.text = item.averageRating.toString()
            // The status text is shown only for closed stores. The open branch below still resets
            // its text and colour so that a recycled view carries no closed styling.
            storeStatusTextView.visibility = if (item.isOpen) View.GONE else View.VISIBLE
            if (item.isOpen) {
                deliveryTimeTextView.text = item.deliveryTime
                preOrderOnlyTextView.hide()
                storeStatusTextView.apply {
                    text = context.getString(R.string.open)
                    compoundDrawableTintList =
                        ColorStateList.valueOf(context.getColor(R.color.store_status_open))
                    setTextColor(context.getColor(R.color.store_status_open))
                }
            } else {
                // For a closed store, the delivery time slot shows the schedule string and the
                // pre-order label is revealed.
                deliveryTimeTextView.text = context.getString(R.string.schedule)
                preOrderOnlyTextView.visibility = View.VISIBLE
                storeStatusTextView.apply {
                    text = context.getString(R.string.closed)
                    compoundDrawableTintList =
                        ColorStateList.valueOf(context.getColor(R.color.accent_danger_40))
                    setTextColor(context.getColor(R.color.accent_danger_40))
                }
            }
            if (item.isOrderDeliveryProvidedByStore) {
                deliveryModeInfo.visibility = View.VISIBLE
                deliveryModeLabel.text = item.deliveryModeDescription
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so cards with and without
                // store-provided delivery keep the same height.
                deliveryModeInfo.visibility = View.INVISIBLE
            }
            if (item.hasPromotion()) {
                promotionDescriptionTextView.visibility = View.VISIBLE
            } else {
                promotionDescriptionTextView.hide()
            }
            // The label container follows hasPromotion exactly like the description above, so both
            // appear or disappear together.
            bannerLabelRoot.visibility = if (item.hasPromotion()) View.VISIBLE else View.GONE

            promotionDescriptionTextView.text = item.promotionDescription
            // promotionBannerLabels is used as a pair: the first value fills the top label and the
            // second fills the lower one.
            item.promotionBannerLabels.let {
                bannerLabel1.text = it.first
                bannerLabel2.text = it.second
            }

            // Tilt the labels and shift the container according to the layout direction
            if (LangHelper.isRtl()) {
                bannerLabel1.rotation = 3.5f
                bannerLabel2.rotation = 3.5f
                promoBannerContainer.translationX = dpToPx(6f)
            } else {
                bannerLabel1.rotation = -3.5f
                bannerLabel2.rotation = -3.5f
                promoBannerContainer.translationX = dpToPx(-6f)
            }
            // Picks the label tint from the promotion type. For example, FREE_DELIVERY gives
            // colorPrimary, AMOUNT gives banner_label_blue, and any other value, including null,
            // gives text_neutral_50.
            val color = when (item.promotionBannerLabelType) {
                BannerLabelType.FREE_DELIVERY ->
                    R.color.colorPrimary
                BannerLabelType.AMOUNT ->
                    R.color.banner_label_blue
                else ->
                    R.color.text_neutral_50
            }
            // The tint is applied to the label container's background drawable and resolved
            // against the current theme.
            bannerLabelRoot.background.setTint(context.resources.getColor(color, context.theme))

            // Visibility depends only on hasActivePrizeCampaign, while the fields below are filled
            // whenever prizeCampaign is non-null, whether or not it is active.
            pointsContainer.visibility = if (item.hasActivePrizeCampaign()) View.VISIBLE else View.GONE
            item.prizeCampaign?.let {payload->
                pointsLayout.apply {
                    currencyValue.text = payload.currencyValue
                    // pointsRatio is split on single spaces. The first token fills pointsRatio,
                    // and the second fills label only when there are exactly two tokens. For
                    // example, "10 pts" gives "10" and "pts", while "10 bonus pts" sets only "10"
                    // and clears label.
                    val points = payload.pointsRatio.split(" ")
                    if (points.isNotEmpty()) {
                        pointsRatio.text = points[DEFAULT_INDEX]
                    }
                    if (points.size == 2) {
                        label.text = points[1]
                    } else {
                        label.text = ""
                    }
                }
            }
            // The badge is shown only when hasCariUnlimited is true and removed from the layout
            // otherwise.
            unlimitedBadgeView.visibility = if (item.hasCariUnlimited()) View.VISIBLE else View.GONE
            // The whole card is the tap target, and the full Store is handed to onItemClick.
            root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class StoresCarouselHolder(val binding: ItemStoresCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The carousel view's setters return the view itself, so title, stores and listener are
         * set as a single chain on every bind.
         */
        fun bind(storesCarousel: StoresCarousel, onStoreClickListener: OnStoreClickListener) =
            with(binding) {
                storesCarouselView.setTitle(storesCarousel.title)
                    .setCarouselAdapter(storesCarousel.stores)
                    .setOnStoreClickListener(onStoreClickListener)
            }
    }

    /**
     * A bare holder for unrecognised content types; it shows only the inflated placeholder layout.
     */
    class NoContentHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Renders one store's summary card from a BasicStoreInfo: name, logo, offer, delivery time and
 * fee, rating, badge, overlay and favourite state. The nested layout is inflated and bound once,
 * when the view is built, so every later call works on the same child views. Callers fill the card
 * with setBasicStoreInfo, which sets each child's text and visibility from scratch and returns the
 * view so calls can be chained. The click setters only register callbacks. The favourite click
 * changes what is shown, and only a later setBasicStoreInfo call puts it back.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.storeInfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.hide
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutBasicStoreInfoBinding
import get.dukan.grocerydelivery.app.presentation.util.formatDecimal

class BasicStoreInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated against this view with attachToRoot false, so it gets layout params
     * from this parent, and is then added by hand. Building the binding fails fast with a
     * NullPointerException that names the first child id missing from the layout.
     */
    internal val binding: LayoutBasicStoreInfoBinding = run {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_basic_store_info, this, false
        )
        addView(view)

        // Required children are looked up in layout order; the first missing one is reported by name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val favouriteIconLayoutContainer = requireChild<FrameLayout>(R.id.Favourite_icon_layout_container)
        val favouriteIconView = requireChild<ImageView>(R.id.Favourite_icon_view)
        val favouriteProgressBar = requireChild<ProgressBar>(R.id.Favourite_progress_bar)
        val deliveryFeeContainerLayout = requireChild<FrameLayout>(R.id.delivery_fee_container_layout)
        val deliveryFeeTextView = requireChild<TextView>(R.id.delivery_fee_text_view)
        val deliveryTimeTextView = requireChild<TextView>(R.id.delivery_time_text_view)
        val freeDeliveryFeeTextView = requireChild<TextView>(R.id.free_delivery_fee_text_view)
        val offerTextView = requireChild<TextView>(R.id.offer_text_view)
        val overlayTextView = requireChild<TextView>(R.id.overlay_text_view)
        val ratingTextView = requireChild<TextView>(R.id.rating_TextView)
        val storeClosedStatusTextView = requireChild<TextView>(R.id.store_closed_status_text_view)
        val storeImageContainerLayout = requireChild<ConstraintLayout>(R.id.store_image_container_layout)
        val storeImageView = requireChild<ImageView>(R.id.store_image_view)
        val storeInfoContainerLayout = requireChild<ConstraintLayout>(R.id.store_info_container_layout)
        val storeNameTextView = requireChild<TextView>(R.id.store_name_text_view)
        val storeRatingContainerLayout = requireChild<FrameLayout>(R.id.store_rating_container_layout)
        val unlimitedBadgeView = requireChild<TextView>(R.id.unlimited_badge_view)

        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        LayoutBasicStoreInfoBinding(
            view as LinearLayout,
            favouriteIconLayoutContainer,
            favouriteIconView,
            favouriteProgressBar,
            deliveryFeeContainerLayout,
            deliveryFeeTextView,
            deliveryTimeTextView,
            freeDeliveryFeeTextView,
            offerTextView,
            overlayTextView,
            ratingTextView,
            storeClosedStatusTextView,
            storeImageContainerLayout,
            storeImageView,
            storeInfoContainerLayout,
            storeNameTextView,
            storeRatingContainerLayout,
            unlimitedBadgeView
        )
    }

    private var store: BasicStoreInfo? = null

    // Both labels get the same text; only one of them is shown.
    private fun LayoutBasicStoreInfoBinding.showDeliveryFee(show: Boolean, deliveryFee: String?) {
        deliveryFeeTextView.text = deliveryFee
        freeDeliveryFeeTextView.text = deliveryFee
        if (show) {
            freeDeliveryFeeTextView.visibility = View.VISIBLE
            deliveryFeeTextView.hide()
        } else {
            freeDeliveryFeeTextView.hide()
            deliveryFeeTextView.visibility = View.VISIBLE
        }
    }

    fun setBasicStoreInfo(store: BasicStoreInfo): BasicStoreInfoView = with(binding) {
        this@BasicStoreInfoView.store = store
        val tvStoreName = this.storeNameTextView
        val tvDeliveryTime = this.deliveryTimeTextView
        val tvOffer = this.offerTextView
        val ctx = context

        tvStoreName.text = store.name
        storeImageView.loadImage(store.logo, R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder)

        // The offer label is hidden when there is no text or when the flag is off. For example,
        // "10% off" with showOfferLabel false stays hidden.
        if (store.promotionDescription.isNullOrEmpty() || !store.showOfferLabel) {
            tvOffer.visibility = View.GONE
        } else {
            tvOffer.visibility = View.VISIBLE
            tvOffer.text = store.promotionDescription
        }

        // Stores that only take pre-orders show the schedule string in place of a delivery time.
        tvDeliveryTime.text = if (store.isPreOrderOnly) {
            ctx.getString(R.string.schedule)
        } else {
            store.deliveryTime
        }

        // The fee is compared as a float against exactly zero. A fee of 0 shows the free string in
        // the free-fee label. A fee of 2.5 is passed to formatPrice with the store's country code
        // and shown in the regular fee label.
        val deliveryFeeData = store.deliveryFee.toFloat()
        val countryCode = store.countryCode

        if (deliveryFeeData == 0.0f) {
            showDeliveryFee(true, ctx.getString(R.string.free))
        } else {
            showDeliveryFee(false, formatPrice(countryCode, deliveryFeeData.toDouble()))
        }

        ratingTextView.text = store.averageRating.formatDecimal()

        unlimitedBadgeView.visibility = if (store.hasCariUnlimited) View.VISIBLE else View.GONE

        // Order matters here: isNoOrdersAllowed is checked first, so a store with both flags set
        // shows the closed text, not the pre-order text.
        when {
            store.isNoOrdersAllowed -> {
                overlayTextView.visibility = View.VISIBLE
                overlayTextView.text = ctx.getString(R.string.closed)
            }

            store.isPreOrderOnly -> {
                overlayTextView.visibility = View.VISIBLE
                overlayTextView.text = ctx.getString(R.string.pre_order_only)
            }

            else -> overlayTextView.visibility = View.GONE
        }

        // Setting the progress bar to gone in both branches also clears the loading state left by
        // a favourite click.
        if (store.showFavouriteIcon) {
            favouriteIconView.visibility = View.VISIBLE
            favouriteProgressBar.visibility = View.GONE
            val favouriteIconRes = if (store.isFavourite) {
                R.drawable.ic_favourite_selected
            } else {
                R.drawable.ic_favourite_un_selected
            }
            favouriteIconView.setImageResource(favouriteIconRes)
        } else {
            favouriteIconView.visibility = View.GONE
            favouriteProgressBar.visibility = View.GONE
        }

        // The closed label needs both a store that is not open and the flag; an open store never
        // shows it.
        if (!store.isOpened && store.shouldShowStoreStatusLabel) {
            storeClosedStatusTextView.visibility = View.VISIBLE
        } else {
            storeClosedStatusTextView.visibility = View.GONE
        }

        // Returning the view lets callers chain the listener setters after this call.
        return this@BasicStoreInfoView
    }

    /**
     * The icon swaps to the progress bar before the callback runs. It stays that way until
     * setBasicStoreInfo is called again.
     */
    fun setOnFavouriteIconOnClickListener(onFavouriteIconOnClickListener: () -> Unit) =
        binding.favouriteIconLayoutContainer.setOnClickListener {
            binding.favouriteIconView.hide()
            binding.favouriteProgressBar.visibility = View.VISIBLE
            onFavouriteIconOnClickListener()
        }

    fun setOnLogoOnClickListener(onBasicStoreInfoClickListener: () -> Unit) =
        binding.storeImageView.setOnClickListener {
            onBasicStoreInfoClickListener()
        }

    fun setOnStoreNameOnClickListener(onBasicStoreInfoClickListener: () -> Unit) =
        binding.storeNameTextView.setOnClickListener {
            onBasicStoreInfoClickListener()
        }
}

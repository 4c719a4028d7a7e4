/*
 * Shows how far the cart is from a store's minimum order amount, as a progress bar plus an "add X
 * to reach" message. The view starts hidden. Each call to updateRemainingOrderAmount picks either
 * the promotion minimum or the store minimum from the CartStore. It hides the view once the items
 * total reaches that minimum, and otherwise updates the progress and the text. When the chosen
 * minimum is null, the call changes nothing, so the view keeps whatever state the previous call
 * left.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.formatPrice
import com.google.android.material.progressindicator.LinearProgressIndicator
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ContainerRemainingMinimunAmountBinding
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class RemainingMinimumAmountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: ContainerRemainingMinimunAmountBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.container_remaining_minimun_amount, this, false)
        addView(view)
        val layout = view as LinearLayout
        val progressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(
            view,
            R.id.remainingMinimumAmountProgressBar
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(R.id.remainingMinimumAmountProgressBar)
        )
        val amountTextView = ViewBindings.findChildViewById<TextView>(
            view,
            R.id.remainingMinimumAmountTextView
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(R.id.remainingMinimumAmountTextView)
        )
        // The inflated layout fills both the root and the container slots of the binding.
        binding = ContainerRemainingMinimunAmountBinding(layout, layout, progressIndicator, amountTextView)
        // Stays hidden until updateRemainingOrderAmount finds a minimum that is not yet met.
        binding.root.visibility = GONE
    }

    fun updateRemainingOrderAmount(
        itemsTotal: Double, storeOfCart: CartStore, context: Context
    ) {
        storeOfCart.run {
            // The promotion minimum wins whenever hasPromotionMinOrderAmount() is true; the store
            // minimum is then not consulted, even if promotionMinOrderAmount turns out to be null.
            if (hasPromotionMinOrderAmount()) {
                this.promotionMinOrderAmount?.let {
                    val orderAmount = it.toDouble()
                    val amountRemainingToReachOfferMinAmount = orderAmount - itemsTotal

                    binding.root.visibility =
                            when {
                                amountRemainingToReachOfferMinAmount <= 0.0 -> GONE
                                else -> VISIBLE
                            }

                    val progress =
                            when {
                                // Percentage of the minimum already covered, rounded to the
                                // nearest integer: a minimum of 50.0 and items of 20.0 give 40,
                                // with 30.0 remaining and the view visible. A zero minimum yields
                                // 0, and a non-negative total then leaves a remaining amount of
                                // zero or less, so the view is hidden.
                                orderAmount != 0.0 -> (itemsTotal * 100 / orderAmount).roundToInt()
                                else -> 0
                            }

                    binding.remainingMinimumAmountProgressBar.setProgress(progress)

                    // The string resource receives the remaining amount, formatted for the store's
                    // country code, and then the promotion label, in that order.
                    binding.remainingMinimumAmountTextView.text = String.format(
                        context.getString(R.string.add_x_to_reach_min_order_promotion),
                        formatPrice(
                            this.countryCode,
                            amountRemainingToReachOfferMinAmount,
                        ),
                        this.promotionLabel
                    )
                }
            } else {
                this.storeMinOrderAmount?.let {
                    val orderAmount = it.toDouble()

                    val amountRemainingToReachMinimumAmount = orderAmount - itemsTotal

                    binding.root.visibility =
                            when {
                                amountRemainingToReachMinimumAmount <= 0.0 -> GONE
                                else -> VISIBLE
                            }

                    val progress =
                            when {
                                orderAmount != 0.0 -> (itemsTotal * 100 / orderAmount).roundToInt()
                                else -> 0
                            }

                    binding.remainingMinimumAmountProgressBar.setProgress(progress)

                    // Same computation as the promotion branch, but the message takes only the
                    // formatted remaining amount.
                    binding.remainingMinimumAmountTextView.text = String.format(
                        context.getString(R.string.add_x_to_reach_min_order),
                        formatPrice(
                            this.countryCode,
                            amountRemainingToReachMinimumAmount,
                        )
                    )
                }
            }
        }
    }
}

/*
 * Shows an order's number, item count, total, ETA and ETA title by inflating its own layout once
 * and writing strings into the bound text views. Each setter returns this same view, so calls can
 * be chained in any order after construction, and a later call replaces an earlier value.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.orderHelp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutOrderHelpOrderInfoBinding

/**
 * This view shows basic order info
 * like order number , order item number and order ETA time.
 */

class OrderHelpOrderInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to false and then added by hand, so the layout root becomes a
     * single child of this ConstraintLayout.
     */
    private val binding: LayoutOrderHelpOrderInfoBinding =

        LayoutOrderHelpOrderInfoBinding
            .inflate(
                context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                , this
                , false)
            .also { b ->
                addView(b.root)
            }

    fun setNumberOfItems(numberOfItems: String): OrderHelpOrderInfoView {
        binding.numberOfItemsTextView.text = numberOfItems
        return this
    }

    fun setOrderETA(orderETA: String?): OrderHelpOrderInfoView {

        // A null, empty or whitespace-only ETA hides the container with INVISIBLE, which keeps its
        // space in the layout, and leaves any earlier ETA text in place.
        if (orderETA.isNullOrBlank()) {
            binding.etaContainerLayout.visibility = View.INVISIBLE
        } else {
            binding.etaTextView.text = orderETA
            binding.etaContainerLayout.visibility = View.VISIBLE
        }

        return this
    }

    fun setOrderETATitle(orderETATitle: String?): OrderHelpOrderInfoView {
        // Only null falls back to the estimated_arrival string resource; an empty string is shown
        // as given.
        binding.etaTitleTextView.text = orderETATitle ?: context.getString(R.string.estimated_arrival)
        return this
    }

    fun setOrderNumber(orderNumber: String): OrderHelpOrderInfoView {
        binding.orderNumberTextView.text = orderNumber
        return this
    }

    fun setOrderTotal(orderTotal: String): OrderHelpOrderInfoView {
        binding.orderTotalTextView.text = orderTotal
        return this
    }

}

/*
 * A RelativeLayout that inflates the cart badge layout and keeps a binding to its item-count text.
 * updateValue writes a string into that text.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutCartBadgeBinding

class CartBadgeView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {

    private var binding: LayoutCartBadgeBinding

    init {
        // The layout is inflated unattached and then added, so its root takes layout params from
        // this RelativeLayout.
        val badgeLayout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.layout_cart_badge, this, false)
        addView(badgeLayout)
        // The image view is only checked for presence: a missing badge image aborts construction,
        // but no reference to it is kept.
        ViewBindings.findChildViewById<ImageView>(badgeLayout, R.id.badge_image_view)
                ?: throw NullPointerException("Missing required view with ID: " +
                        badgeLayout.resources.getResourceName(R.id.badge_image_view))
        val badgeText = ViewBindings.findChildViewById<TextView>(badgeLayout, R.id.cart_items_count_text_view)
                ?: throw NullPointerException("Missing required view with ID: " +
                        badgeLayout.resources.getResourceName(R.id.cart_items_count_text_view))
        // The binding holds the count text alone, which is all updateValue touches.
        binding = LayoutCartBadgeBinding(
                badgeText
        )
    }

    // Updates the content inside the badge when needed.
    fun updateValue(value: String) = binding.badgeText.setText(value)
}

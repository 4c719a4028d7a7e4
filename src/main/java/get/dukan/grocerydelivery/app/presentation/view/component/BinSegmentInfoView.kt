/*
 * A FrameLayout that inflates its own layout and wires it into a binding by hand. It tints the
 * card background, icon and text from two styled attributes, falling back to transparent. Callers
 * then supply the text through setBinInfoText.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutBinSegmentInfoViewBinding

class BinSegmentInfoView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutBinSegmentInfoViewBinding

    init {
        // Inflating against this with attachToRoot false gives the child layout params from this
        // FrameLayout without attaching it, so the explicit addView below is required.
        val binInfoLayout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.layout_bin_segment_info_view, this, false)
        addView(binInfoLayout)
        // Each lookup fails fast with a NullPointerException naming the missing id, so a layout
        // lacking any of the three children crashes the constructor before the binding is built.
        val containerCardView = ViewBindings.findChildViewById<CardView>(binInfoLayout, R.id.container_card_view)
                ?: throw NullPointerException("Missing required view with ID: " +
                        binInfoLayout.resources.getResourceName(R.id.container_card_view))
        val contentTextView = ViewBindings.findChildViewById<TextView>(binInfoLayout, R.id.content_text_view)
                ?: throw NullPointerException("Missing required view with ID: " +
                        binInfoLayout.resources.getResourceName(R.id.content_text_view))
        val iconImageView = ViewBindings.findChildViewById<ImageView>(binInfoLayout, R.id.icon_image_view)
                ?: throw NullPointerException("Missing required view with ID: " +
                        binInfoLayout.resources.getResourceName(R.id.icon_image_view))
        binding = LayoutBinSegmentInfoViewBinding(
                iconImageView,
                contentTextView,
                containerCardView
        )
        // Passing a null attrs, as in code-only construction, is allowed; every getColor below
        // then returns the transparent default.
        val attributes = context.obtainStyledAttributes(attrs,
                get.dukan.grocerydelivery.app.R.styleable.BinSegmentInfoView)
        // Index 0: container background color, index 1: icon and content color
        val containerBackgroundColor = attributes.getColor(0, Color.TRANSPARENT)
        val contentAndIconColor = attributes.getColor(1, Color.TRANSPARENT)
        // The TypedArray goes back to the pool here, so both colors must already be read; any
        // access after recycle is invalid.
        attributes.recycle()
        containerCardView.setCardBackgroundColor(containerBackgroundColor)
        // One attribute drives both the icon tint and the text color, so they can never be set
        // apart through XML.
        iconImageView.setColorFilter(contentAndIconColor)
        contentTextView.setTextColor(contentAndIconColor)
    }

    /**
     * TextView treats a null text as empty, so passing null clears the label instead of failing.
     */
    fun setBinInfoText(text: String?) {
        binding.infoText.text = text
    }
}

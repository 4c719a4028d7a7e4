/*
 * A rounded, bordered banner with an icon, a title, an optional description and an
 * UnlimitedLabelView. Construction inflates the layout and caches the child views. configure must
 * then be called to fill text and apply every color, since nothing is styled until it runs.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevik.core.util.gone

import get.cari.bestfooddelivery.app.R

/**
 * A banner view that displays information with a customizable icon and colors.
 */
class CartBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val container: ConstraintLayout
    private val icon: ImageView
    private val title: TextView
    private val description: TextView
    private val unlimitedLabel: UnlimitedLabelView

    init {
        // This inflate overload attaches the layout to this view, so the findViewById calls below
        // search its new children.
        inflate(context, R.layout.item_cart_banner_view, this)

        container = findViewById(R.id.saving_banner_container)
        icon = findViewById(R.id.circle_icon)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        unlimitedLabel = findViewById(R.id.unlimited_label)
    }

    /**
     * All color parameters are packed color ints, not resource ids, and they are applied as given.
     */
    fun configure(
        title: String,
        description: String?,
        backgroundColor: Int,
        borderColor: Int,
        textColor: Int,
        iconColor: Int,
        labelTextColor: Int,
        labelBackgroundColor: Int
    ) {
        this.title.text = title

        // Passing null, "" or "  " hides the description.
        if (description.isNullOrBlank()) {
            this.description.gone()
        } else {
            this.description.text = description
            // Visibility is restored explicitly because an earlier configure call may have hidden
            // it. For example, a call with "" and then one with "Save 5" shows the description
            // again.
            this.description.visibility = View.VISIBLE
        }

        this.title.setTextColor(textColor)
        this.description.setTextColor(textColor)
        this.icon.setColorFilter(iconColor)

        // A fresh drawable is built on every call. The radius 32f and stroke width 2 are raw
        // pixels, so they do not scale with screen density.
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 32f
            setColor(backgroundColor)
            setStroke(2, borderColor)
        }
        this.container.background = background

        // The label colors are passed on to the label's own setters rather than set here.
        this.unlimitedLabel.setTextColor(labelTextColor)
        this.unlimitedLabel.setViewBackgroundColor(labelBackgroundColor)
    }
}

/*
 * Draws a colored label tag whose background is a rectangle with uneven corner radii, built in
 * code rather than from a drawable. The constructor reads the background color and a rounding flag
 * from XML attributes, keeps the flag in isFullyRounded and applies the first background.
 * setViewBackgroundColor later rebuilds the same shape with a new color. Both places must stay in
 * step to keep the corners consistent.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutUnlimitedLabelBinding
import kotlin.jvm.JvmOverloads

class UnlimitedLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutUnlimitedLabelBinding
    /**
     * Set once from attributes in init and reused by setViewBackgroundColor to pick the same
     * corner set.
     */
    private var isFullyRounded : Boolean = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_unlimited_label, this, false)
        addView(view)
        val labelTextView = ViewBindings.findChildViewById<TextView>(view, R.id.unlimited_label_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.unlimited_label_text_view)
            )
        binding = LayoutUnlimitedLabelBinding(labelTextView)

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.UnlimitedLabelView
        )

        // Index 1 is the rounding flag, defaulting to false; index 0 is the background color,
        // defaulting to the black color resource.
        isFullyRounded = attributes.getBoolean(1, false)
        val bgColor = attributes.getColor(0, context.getColor(R.color.black))
        attributes.recycle()
        val bgDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE

            setColor(bgColor)

            // Radii are given in dp and multiplied by the display density to get pixels; at
            // density 3, 8 becomes 24 px.
            val scale = context.resources.displayMetrics.density
            if(isFullyRounded){
                val bottomRightRadius = 8 * scale
                val topRightRadius = 2 * scale
                // cornerRadii holds x,y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. This shape therefore has square left corners, a 2 dp
                // top-right corner and an 8 dp bottom-right corner.
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    0f, 0f
                )
            }else{
                val bottomRightRadius = 9.62f * scale
                val topRightRadius = 1.48f * scale
                val topLeftRadius = 2.22f * scale

                // All four corners are rounded here: the left corners share 2.22 dp, top-right is
                // 1.48 dp and bottom-right is 9.62 dp.
                cornerRadii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    topLeftRadius, topLeftRadius
                )
            }

        }
        binding.label.background = bgDrawable
    }

    /**
     * Takes a resolved color value, not a color resource id, and applies it to the label text
     * only.
     */
    fun setTextColor(color: Int) {
        binding.label.setTextColor(color)
    }

    fun setViewBackgroundColor(color: Int) {
        val bgDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color) // Set the color

            val scale = context.resources.displayMetrics.density
            if(isFullyRounded){
                val bottomRightRadius = 8 * scale
                val topRightRadius = 2 * scale
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    0f, 0f
                )
            }else{
                val bottomRightRadius = 9.62f * scale
                val topRightRadius = 1.48f * scale
                val topLeftRadius = 2.22f * scale

                cornerRadii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    topLeftRadius, topLeftRadius
                )
            }

        }
        binding.label.background = bgDrawable
    }
}

/*
 * Displays a selectable delivery option card. The constructor inflates the layout, binds its title
 * and subtitle views and fills them from XML attributes. Afterwards setSelected swaps the card
 * background and disable greys the card out. Enabled state lives on the inflated root rather than
 * on this LinearLayout, and both isEnabled and setSelected read it there. Once disable has run,
 * selection changes no longer alter the background.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.hide
import com.dallevik.core.util.setViewEnabled
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutDeliveryOptionBinding
import kotlin.jvm.JvmOverloads

class DeliveryOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var binding: LayoutDeliveryOptionBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_delivery_option, this, false)
        addView(view)
        val descriptionTextView = ViewBindings.findChildViewById<TextView>(
            view,
            R.id.subtitleText
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(R.id.subtitleText)
        )
        val nameTextView = ViewBindings.findChildViewById<TextView>(
            view,
            R.id.titleText
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(R.id.titleText)
        )
        val layout = view as LinearLayout
        // The inflated root is passed twice, as both the binding root and the details layout, so
        // binding.root and binding.detailsLayout are the same view.
        binding = LayoutDeliveryOptionBinding(layout, descriptionTextView, nameTextView, layout)

        val attributes = context.obtainStyledAttributes(
            attrs,
            get.dukan.grocerydelivery.app.R.styleable.DeliveryOptionView
        )

        // Styleable entries are read by index: 0 is the title text, 1 the subtitle text, and 2 a
        // flag that sets the title view VISIBLE or GONE and defaults to true.
        val subtitleText = attributes.getString(1)
        binding.subtitleText.text = subtitleText

        val isDescriptionVisible = attributes.getBoolean(2, true)
        binding.titleText.visibility = if (isDescriptionVisible) VISIBLE else GONE

        val titleText = attributes.getString(0)
        binding.titleText.text = titleText
        // Recycled only after the last read; with null attrs, as when built from code, both texts
        // end up null and the title stays visible.
        attributes.recycle()
    }

    fun setDescription(description: String = "") {
        binding.titleText.text = description
    }

    fun disable() {
        binding.detailsLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_delivery_options_disabled)
        binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.text_neutral_30))
        hide(binding.titleText)
        setViewEnabled(binding.root,false)
    }

    override fun isEnabled() = binding.root.isEnabled

    override fun setSelected(selected: Boolean) {
        when {
            binding.root.isEnabled -> {
                binding.detailsLayout.background =
                    when (selected) {
                        true -> ContextCompat.getDrawable(context, R.drawable.bg_container_selected)
                        false -> ContextCompat.getDrawable(context, R.drawable.bg_container_not_selected)
                    }
            }
        }
    }
}

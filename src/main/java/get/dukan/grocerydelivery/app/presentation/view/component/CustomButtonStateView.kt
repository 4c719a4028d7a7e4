/*
 * Shows a subscription status as a small badge. The constructor inflates one layout into this
 * container and wraps it in a hand-built binding. setState then restyles that binding's label
 * text, text color and background for the given status. Only the binding is stored, so each
 * setState call fully replaces the previous look.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutCustomButtonStateBinding
import kotlin.jvm.JvmOverloads

class CustomButtonStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutCustomButtonStateBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // this ConstraintLayout's single child; binding.root below is that child, not this view.
        val view = inflater.inflate(R.layout.layout_custom_button_state, this, false)
        addView(view)
        // Fails at construction when the layout lacks the label, naming the missing resource,
        // rather than leaving setState without a label.
        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.textView11)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView11)
            )
        binding = LayoutCustomButtonStateBinding(view as ConstraintLayout, labelText)
    }

    fun setState(unlimitedStatus: UnlimitedSubscriptionStatus?) {

        // Only ACTIVE and AWAITING_PAYMENT have their own styling; null and every other status
        // fall to the else branch and show the inactive text and danger background.
        when (unlimitedStatus) {
            UnlimitedSubscriptionStatus.ACTIVE -> {
                binding.labelText.setTextColor(context.getColor(R.color.text_neutral_40))
                binding.labelText.text = context.getString(R.string.active)
                binding.root.setBackgroundResource(R.drawable.background_button_accent_success_40)
            }

            UnlimitedSubscriptionStatus.AWAITING_PAYMENT -> {
                binding.labelText.text = context.getString(R.string.pending)
                binding.labelText.setTextColor(context.getColor(R.color.accent_success_10))
                binding.root.setBackgroundResource(R.drawable.background_button_accent_warning_50)
            }

            else -> {
                binding.labelText.setTextColor(context.getColor(R.color.accent_success_10))
                binding.labelText.text = context.getString(R.string.inactive)
                binding.root.setBackgroundResource(R.drawable.background_button_accent_danger_40_r4)
            }
        }
    }
}

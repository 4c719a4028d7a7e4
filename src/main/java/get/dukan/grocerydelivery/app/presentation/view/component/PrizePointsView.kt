/*
 * Shows a points label that appears only when there is text to display. The constructor inflates
 * the layout into this container and binds just its text view, and setPointsText is the only way
 * the label changes.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.hide
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutPrizePointsBinding
import kotlin.jvm.JvmOverloads

class PrizePointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var binding: LayoutPrizePointsBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_prize_points, this, false)
        addView(view)
        val pointsTextView = ViewBindings.findChildViewById<TextView>(view, R.id.points_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.points_text_view)
            )
        binding = LayoutPrizePointsBinding(pointsTextView)
    }

    fun setPointsText(pointsText: String?){
        // Null and empty both hide the label; any other value makes it visible again before
        // setting the text, so the label can toggle back and forth across calls.
        if (pointsText.isNullOrEmpty()) {
            hide(binding.pointsText)
        } else {
            binding.pointsText.visibility = VISIBLE
            binding.pointsText.text = pointsText
        }
    }
}

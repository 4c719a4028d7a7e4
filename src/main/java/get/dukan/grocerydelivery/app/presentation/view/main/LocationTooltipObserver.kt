/*
 * Shows or hides the location tooltip balloon as the observed flag changes. It sits under the
 * current-location text in the header. On true, a new Balloon is built and stored in
 * fragment.balloon only when none is stored or the stored one's g is false. The new balloon is
 * shown below the anchor and given a LocationTooltipDismissListener. On false, j() is called on
 * any stored balloon.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import get.cari.bestfooddelivery.app.R
import kotlin.math.roundToInt

class LocationTooltipObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            val currentBalloon = fragment.balloon
            if (currentBalloon == null || !currentBalloon.g) {
                val context = fragment.requireContext()
                val builder = Balloon.Builder(context).apply {
                    c = dpToPx(Int.MIN_VALUE.toFloat()).roundToInt()
                    a = dpToPx(Int.MIN_VALUE.toFloat()).roundToInt()
                    F = false
                    S = false
                    H = 20000L
                    // Pixel sizes go through dpToPx and are then rounded; on a density 2.0
                    // display, dpToPx(50f) gives 100f, so 100 is stored.
                    i = dpToPx(50f).roundToInt()
                    h = dpToPx(50f).roundToInt()
                    t = fragment.getString(R.string.location_tooltip_message)
                    w = ResourcesCompat.d(fragment.requireContext(), R.font.font_regular)
                    u = ContextCompat.getColor(context, R.color.text_neutral_10)
                    v = 15f
                    n = ArrowPositionRules.ALIGN_ANCHOR
                    l = dpToPx(10f).roundToInt()
                    m = 0.5f
                    d = dpToPx(12f).roundToInt()
                    e = dpToPx(12f).roundToInt()
                    f = dpToPx(12f).roundToInt()
                    g = dpToPx(12f).roundToInt()
                    // Unlike the other sizes, this value is kept as an unrounded Float.
                    s = dpToPx(8f)
                    r = ContextCompat.getColor(context, R.color.colorPrimary)
                    L = BalloonAnimation.ELASTIC
                    I = fragment.viewLifecycleOwner
                }
                // The balloon is stored on the fragment before it is shown, so the dismiss
                // listener and later false values can reach it.
                fragment.balloon = Balloon(context, builder)
                val anchor: TextView = fragment.binding.layoutHeaderLocation.textCurrentLocation
                anchor.showAlignBottom(fragment.balloon!!)
                fragment.balloon?.s(
                    LocationTooltipDismissListener(fragment)
                )
            }
        } else {
            fragment.balloon?.j()
        }
    }

    // Converts a value in dp to pixels using the system display metrics
    private fun dpToPx(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
}

/*
 * Turns the raw vertical offsets that an AppBarLayout reports into three states. It calls the
 * subclass's onStateChanged only when the state actually changes, keeping the last state in state
 * so repeated offsets within the same range fire nothing.
 */
package get.dukan.grocerydelivery.app.presentation.util

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    var state = AppBarState.IDLE
    /**
     * A zero offset means fully expanded, and an offset whose size reaches totalScrollRange means
     * collapsed. For example, with a range of 300, -300 gives COLLAPSED and -150 gives IDLE. Since
     * state starts as IDLE, a first offset in the middle of the range fires no callback.
     */
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        state = if (verticalOffset == 0) {
            if (state !== AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED)
            }
            AppBarState.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (state !== AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED)
            }
            AppBarState.COLLAPSED
        } else {
            if (state !== AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE)
            }
            AppBarState.IDLE
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState?)
}

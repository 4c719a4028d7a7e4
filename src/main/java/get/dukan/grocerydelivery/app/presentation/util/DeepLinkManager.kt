/*
 * Adds a NavController extension that navigates to a destination ID with optional arguments, an
 * animation preset, and an option to clear the back stack first.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import get.cari.bestfooddelivery.app.R

fun NavController.navigateWithAnimation(
    destination: Int,
    bundle: Bundle? = null,
    animationType: AnimationType = AnimationType.NONE,
    reset: Boolean = false
) {

    val navOptions = NavOptions.Builder().apply {
        // Navigating to the destination already on top reuses that entry instead of stacking a
        // duplicate.
        setLaunchSingleTop(true)
        when (animationType) {
            AnimationType.SLIDE -> {
                setEnterAnim(R.anim.slide_in_right)
                setExitAnim(R.anim.slide_out_left)
                setPopEnterAnim(R.anim.slide_in_left)
                setPopExitAnim(R.anim.slide_out_right)
            }

            // PUSH sets only the enter and pop-exit animations, so the screen underneath animates
            // with neither exit nor pop-enter.
            AnimationType.PUSH -> {
                setEnterAnim(R.anim.slide_in_bottom)
                setPopExitAnim(R.anim.slide_out_bottom)
            }

            AnimationType.NONE -> {}
        }
        if (reset)
            // Pops up to and including the graph's start destination without saving state, so the
            // new destination becomes the root of the back stack.
            setPopUpTo(graph.startDestinationId, inclusive = true, saveState = false)

    }.build()

    navigate(
        destination,
        bundle,
        navOptions
    )
}

/*
 * Reacts to app bar state changes on the home fragment: collapsing the bar collapses the main
 * content view, and expanding it resets the loading animation.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import get.dukan.grocerydelivery.app.presentation.util.AppBarStateChangeListener

class HomeAppBarStateListener(private val fragment: HomeFragment) :
    AppBarStateChangeListener() {

    init {
        // IDLE is set before any change arrives, and neither branch below acts on IDLE.
        currentState = AppBarState.IDLE
    }

    override fun onStateChanged(state: AppBarState) {
        if (state == AppBarState.COLLAPSED) {
            fragment.binding.hfMain.ctvContent.collapse()
        } else if (state == AppBarState.EXPANDED) {
            fragment.resetLoadingAnimation()
        }
    }
}

/*
 * Routes clicks on home screen views to HomeFragment, with one listener per ClickType: search
 * posts a store-search direction, reset restarts the loading animation and scrolls to the top, the
 * language button calls navigateToMain, and CLOSE_TOOL_TIP falls to the else branch, dismissing
 * the stored balloon if one exists.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import android.view.View

import get.dukan.grocerydelivery.app.NavGraphMainDirections

class HomeClickListener(
    private val fragment: HomeFragment,
    private val clickType: ClickType
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType) {
            ClickType.SEARCH -> fragment.viewModel.messageEvent.setValue(NavGraphMainDirections.actionGlobalStoreSearchFragment(null))
            ClickType.RESET -> {
                fragment.resetLoadingAnimation()
                fragment.binding.homeRecyclerView.smoothScrollToPosition(0)
            }
            ClickType.CHOOSE_LANGUAGE_BTN -> {
                fragment.viewModel.navigateToMain()
            }
            else -> fragment.balloon?.dismiss()
        }
    }

    enum class ClickType {
        SEARCH,
        RESET,
        CHOOSE_LANGUAGE_BTN,
        CLOSE_TOOL_TIP
    }
}

/*
 * Holds the plans screen's UnlimitedInfo and turns a support-page request into a navigation event.
 * openSupportPage looks up the page by slug in the current info and, if one matches, emits
 * directions to the support-page dialog carrying that page's link.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import androidx.navigation.NavDirections
import com.dallevik.core.enum_.unlimited.UnlimitedSupportPagesSlug
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class UnLimitedPlansViewModel(
    interactor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<UnlimitedPlansFragmentArgs>(interactor, coroutineContextProvider) {

    val unlimitedInfo = SingleLiveEvent<UnlimitedInfo>()
    val navigationEvent = SingleLiveEvent<NavDirections>()
    fun openSupportPage(slug: UnlimitedSupportPagesSlug) {
        // Nothing is emitted while unlimitedInfo is unset, when supportPages is null, or when no
        // page has the requested slug.
        unlimitedInfo.value?.supportPages?.find { it.slug == slug }?.let {
            val directions =
                UnlimitedPlansFragmentDirections.ActionUnlimitedPlansFragmentToUnlimitedSupportPageDialogFragment(
                    it.link
                )
            navigationEvent.value = directions
        }
    }
}

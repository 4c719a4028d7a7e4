/*
 * Holds the upload screen's state on top of the order-help base view model, which receives the
 * user interactor and coroutine context provider.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen

import androidx.lifecycle.MutableLiveData
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileItemsAdapter.UploadItem

class OrderHelpUploadFileViewModel(
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpUploadFileFragmentArgs>(userInteractor, coroutineContextProvider) {
    /**
     * Starts with an empty list, so observers receive an empty list rather than null.
     */
    val uploadItems = MutableLiveData<ArrayList<UploadItem>>(arrayListOf())
    /**
     * Being a set, it keeps one entry when the same string is added twice.
     */
    val selectedFiles = mutableSetOf<String>()
}

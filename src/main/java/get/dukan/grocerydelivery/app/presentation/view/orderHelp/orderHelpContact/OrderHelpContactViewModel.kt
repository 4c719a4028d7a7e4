package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpContact

import androidx.lifecycle.viewModelScope

import args.OrderHelpContactFragmentArgs

import data.Repository

import freshchat.FreshChatRepository

import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch

import util.ResourceProvider

class OrderHelpContactViewModel(
    val restoreRepository: FreshChatRepository,
    repository: Repository,
    resources: ResourceProvider
) :
    BaseViewModel<OrderHelpContactFragmentArgs>(repository, resources) {

    /**
     * A null restoreId saves nothing and hides loading at once. A non-null one is saved on the io
     * dispatcher, and loading is hidden after the save returns.
     */
    fun setFreshChatRestoreId(restoreId: String?) {
        showLoading()
        restoreId?.let {
            viewModelScope.launch(dispatchers.io()) {
                restoreRepository.dataSource.saveRestoreId(it)
                hideLoading()
            }
        } ?: hideLoading()
    }
}

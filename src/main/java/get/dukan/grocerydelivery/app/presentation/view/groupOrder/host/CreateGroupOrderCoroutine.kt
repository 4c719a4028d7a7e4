/*
 * Creates a group order from the dialog's current inputs and publishes the result to the shared
 * view model. The member limit, name and cart store are read synchronously at the start. If any of
 * them is missing, nothing is created and only the loading state is cleared. Otherwise the use
 * case's response fills the name, store, address, link and id fields before the created flag is
 * raised.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateGroupOrderCoroutine(val viewModel: GroupOrderDialogViewModel) {

    suspend fun run() {
        viewModel.showLoading()
        // Text that is not a whole number, such as "" or "ten", gives null here.
        val memberLimit = viewModel.memberLimitInput.value?.toIntOrNull()
        val groupName = viewModel.groupOrderName.value
        val cartStore = viewModel.cartStore.value
        // If any input is null, the else branch only hides loading, so observers of
        // groupOrderCreated see no change.
        if (memberLimit != null && groupName != null && cartStore != null) {
            val response = viewModel.createGroupOrderUseCase(
                memberLimit, groupName, cartStore
            )
            // Assigning value directly must happen on the main thread, so this switch is needed;
            // the postValue calls below are queued and can run from any thread.
            withContext(Dispatchers.Main) {
                viewModel.progress.value = false
            }
            viewModel.groupOrderResponse.postValue(response)
            response.let {
                viewModel.groupOrderName.postValue(it.name)
                viewModel.storeName.postValue(it.store.name)
                viewModel.groupOrderAddress.postValue(
                    it.host.address
                )
                viewModel.groupOrderLink.postValue(it.link)
                // The id is turned into text because this field holds strings.
                viewModel.groupOrderId.postValue(it.id.toString())
            }
            viewModel.groupOrderCreated.postValue(true)
            viewModel.hideLoading()
        } else {
            viewModel.hideLoading()
        }
    }

}

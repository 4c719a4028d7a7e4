/*
 * Checks whether a saved address can be used for a store and posts the outcome to
 * GroupOrderDialogViewModel. It calls the repository behind validateAddressUseCase directly. A
 * non-null result counts as valid, a null result counts as invalid, and a NotFoundException or
 * IllegalStateException is treated as a valid address.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import com.dallevik.core.data.exception.NotFoundException
import get.dukan.grocerydelivery.app.domain.model.address.Address

class ValidateAddressCoroutine(
    private val viewModel: GroupOrderDialogViewModel,
    private val storeId: String,
    private val address: Address
) {

    suspend fun run() {
        try {
            viewModel.showLoading()
            val addressValidation = viewModel.validateAddressUseCase
                .repository
                .validate(storeId, address.id.toString())

            // A null result posts (false, false) and still clears loading.
            showResult(addressValidation != null)
        } catch (ex: NotFoundException) {
            showFailure()
        } catch (ex: IllegalStateException) {
            showFailure()
        }
    }

    /**
     * When the address has no description, groupOrderAddress is left unchanged.
     */
    private fun showResult(isValid: Boolean) {
        viewModel.addressValidation.postValue(Pair(isValid, false))
        viewModel.hideLoading()

        address.description?.let {
            viewModel.groupOrderAddress.postValue(it)
        }
    }

    // A failed lookup still lets the address through
    private fun showFailure() {
        viewModel.hideLoading()
        viewModel.addressValidation.postValue(Pair(true, false))
    }

}

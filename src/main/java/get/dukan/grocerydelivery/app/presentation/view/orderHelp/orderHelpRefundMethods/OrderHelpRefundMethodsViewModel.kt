/*
 * Submits an order-help compensation request, first uploading each attached image and then sending
 * the request with the returned image names. Each image gets up to maxRetries attempts with a
 * growing pause, and one image that never uploads cancels the whole submission with an error
 * event. If the submission call succeeds, the view navigates to whatever help content the response
 * holds. Any failure there goes to the base exception handler. orderHelpMetaData must be assigned
 * before a submission reaches navigation.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

import androidx.lifecycle.viewModelScope
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.usecase.order.UploadFileOrderHelpUseCase
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.SubmitCustomerSupportRequestUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderHelpRefundMethodsViewModel(
    private val submitCustomerSupportRequestUseCase: SubmitCustomerSupportRequestUseCase,
    private val uploadFileUseCase: UploadFileOrderHelpUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpRefundMethodsFragmentArgs>(
    userInteractor, coroutineContextProvider
) {
    var pendingNote = ""
    /**
     * With 3 attempts, the pauses are 2000 ms after the first failure and 4000 ms after the
     * second, with no pause after the third.
     */
    private val maxRetries = 3
    /**
     * Read only when navigating after a successful submission.
     */
    lateinit var orderHelpMetaData: OrderHelpMetaData

    fun submitCompensationRequest(customerRequest: OrderHelpCustomerSupportRequest) {
        viewModelScope.launch {
            showProcessing()
            val uploadedImages = mutableListOf<String>()
            customerRequest.images?.let { it ->
                for (imageFile in it) {
                    var retryCount = 0
                    var success = false
                    // Retry each upload, waiting longer after every failed attempt
                    while (retryCount < maxRetries && !success) {
                        try {
                            val upload = uploadFileUseCase.uploadImage(imageFile)
                            if (upload.imageName.isNotBlank()) {
                                uploadedImages += upload.imageName
                                success = true
                            } else if (++retryCount < maxRetries) {
                                delay(2_000L * retryCount)
                            }
                        } catch (e: Exception) {
                            if (++retryCount < maxRetries) {
                                delay(2_000L * retryCount)
                            }
                        }
                    }
                }
            }
            // A failed image leaves the list shorter than the input. For example, 2 of 3 uploaded
            // gives 2 != 3, so nothing is submitted. With null images both sides are 0 and the
            // request goes ahead.
            if (uploadedImages.size != (customerRequest.images?.size ?: 0)) {
                errorEvent.value = Exception("An error occurred while trying to send the request, please try again later")
                hideProcessing()
                return@launch
            }
            // Swaps the local files for the uploaded names, and sends null instead of an empty
            // list.
            customerRequest.images = uploadedImages.takeIf { it.isNotEmpty() }
            try {
                val orderHelpDataContent =
                    submitCustomerSupportRequestUseCase.orderHelpRepository.submitCustomerSupportRequest(
                        customerRequest
                    )
                withContext(coroutineContextProvider.mainDispatcher) {
                    // A response without content falls back to NoContentModel with type UNKNOWN.
                    navigateToContent(
                        orderHelpDataContent.orderHelpContent?.content
                            ?: NoContentModel(),
                        orderHelpDataContent.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                        orderHelpMetaData
                    )
                }
            } catch (e: Exception) {
                exceptionHandler.handleException(coroutineContextProvider.ioDispatcher, e)
            }
            // Reached after a successful navigation and after a handled submission failure.
            hideProcessing()
        }
    }
}

/*
 * Declares suspending order-help calls. They list the help options for an order, load the content
 * for one option and upload an image as a multipart part. They also submit a support request, read
 * its status and page through the order's saved addresses.
 */
package get.dukan.grocerydelivery.app.domain.repository.orderHelp

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRequestImageUploadResponse
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportStatusContent
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderSavedAddress

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentInfo

import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import okhttp3.MultipartBody

interface OrderHelpRepository {
    suspend fun getCustomerSupportRequestStatus(orderId: Int): CustomerSupportStatusContent
    /**
     * Takes an already built OkHttp multipart part, so callers must wrap the file in a part before
     * calling.
     */
    suspend fun uploadCustomerSupportImage(file: MultipartBody.Part): CustomerSupportRequestImageUploadResponse
    suspend fun getOrderHelpContent(orderId: Int, supportOptionUID: String): OrderHelpContentInfo
    suspend fun submitCustomerSupportRequest(customerSupportRequest: OrderHelpCustomerSupportRequest): OrderHelpContentInfo
    suspend fun getOrderHelpOptionsList(orderId: Int): List<OrderHelpOption>
    /**
     * page is nullable, so a caller may omit it.
     */
    suspend fun getOrderSavedAddresses(orderId: Int, page: Int?): List<OrderSavedAddress>
}

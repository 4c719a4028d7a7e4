/*
 * Implements the order-help repository on top of OrderHelpDataSource. Each method calls one
 * data-source endpoint, unwraps the response through handleResult, and converts the DTO into a
 * domain model. Failures reach callers as thrown exceptions rather than as returned Result values,
 * so callers must catch them. The data source is the only state the class holds.
 */
package get.dukan.grocerydelivery.app.data.repository.orderHelp

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp.OrderHelpDataSource
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpCustomerSupportRequestDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpCustomerSupportRequestProductDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpOptionDto
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentInfo
import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository
import okhttp3.MultipartBody

class OrderHelpRepositoryImpl(
    private val dataSource: OrderHelpDataSource
) : OrderHelpRepository {

    override suspend fun getCustomerSupportRequestStatus(
        orderId: Int
    ) = handleResult(
        dataSource.getCustomerSupportRequestStatus(orderId)
    ).toCustomerSupportStatusContent()

    override suspend fun uploadCustomerSupportImage(file: MultipartBody.Part) =
        handleResult(
                dataSource.uploadCustomerSupportImage(file)
        ).toCustomerSupportRequestImageUploadResponse()

    override suspend fun getOrderHelpContent(orderId: Int, supportOptionUID: String) =
        handleResult(
                dataSource.getOrderHelpOptionsContent(orderId, supportOptionUID)
        ).toOrderHelpInfoContent()

    override suspend fun submitCustomerSupportRequest(customerSupportRequest: OrderHelpCustomerSupportRequest): OrderHelpContentInfo {
        // Domain fields are passed positionally, so their order must match the DTO constructor's
        // parameter order. A null product list stays null rather than becoming an empty list.
        val request = customerSupportRequest.run {
            OrderHelpCustomerSupportRequestDto(
                orderId,
                customerSupportRequestType,
                refundPaymentMethod,
                products?.map {
                    OrderHelpCustomerSupportRequestProductDto(
                        it.orderProductId,
                        it.variantId,
                        it.options,
                    )
                },
                reasonType,
                reason,
                addressId,
                images,
            )
        }

        // The submission response is mapped with the same converter that getOrderHelpContent uses,
        // so callers receive an OrderHelpContentInfo in both cases.
        return handleResult(
                dataSource.submitCustomerSupportRequest(request)
        ).toOrderHelpInfoContent()

    }

    /**
     * The list sits in the body's data field; an empty list there gives an empty option list.
     */
    override suspend fun getOrderHelpOptionsList(orderId: Int) =
        handleResult(
                dataSource.getOrderHelpOptionsList(orderId)
        ).data.map(OrderHelpOptionDto::toOrderHelpOption)

    /**
     * A null page is forwarded unchanged to the data source.
     */
    override suspend fun getOrderSavedAddresses(orderId: Int, page: Int?) =
        handleResult(
                dataSource.getOrderSavedAddresses(orderId, page)
        ).data.map { it.toOrderSavedAddress() }

    // Unwraps a successful body, throwing the error of a failed call or EmptyBodyException for a missing body.
    private fun <T> handleResult(result: Result<T?>): T {
        // Any non-Success result is treated as Result.Error, and its stored exception is rethrown
        // as is.
        if (result !is Result.Success) {
            throw (result as Result.Error).exception
        }
        return result.data ?: throw EmptyBodyException()
    }

}

package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp

import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpCustomerSupportRequestDto
import okhttp3.MultipartBody

/**
 * Order help contract on data layer
 */
interface OrderHelpDataSource {

    // region submit customer support request api
    suspend fun submitCustomerSupportRequest(dto: OrderHelpCustomerSupportRequestDto): Any
    // endregion

    // region get order saved addresses api
    suspend fun getOrderSavedAddresses(orderId: Int, page: Int?): Any
    // endregion

    // region get order help options list api
    suspend fun getOrderHelpOptionsList(orderId: Int): Any
    // endregion

    // region get order help options content api
    suspend fun getOrderHelpOptionsContent(orderId: Int, slug: String): Any
    // endregion

    // region upload customer support request image api
    suspend fun uploadCustomerSupportImage(part: MultipartBody.Part): Any
    // endregion

    // region get customer support request status api
    suspend fun getCustomerSupportRequestStatus(customerSupportRequestId: Int): Any
    // endregion
}

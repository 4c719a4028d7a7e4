package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpCustomerSupportRequestDto
import okhttp3.MultipartBody

/**
 * Order help data source implementation class on data layer
 */
class OrderHelpDataSourceImpl(private val publicApi: PublicApiFunctions) : OrderHelpDataSource {

    // region get customer support request status api
    override suspend fun getCustomerSupportRequestStatus(customerSupportRequestId: Int) = safeApiResult({
        // The id is sent as a path segment exactly as given, with no range check at this layer.
        publicApi.getCustomerSupportRequestStatus(customerSupportRequestId)
    }, "getCustomerSupportRequestStatus API")
    // endregion

    // region upload customer support request image api
    override suspend fun uploadCustomerSupportImage(part: MultipartBody.Part) =
        safeApiResult({
            // Retrofit takes the form field name from the part itself, since the api declares no
            // name. The part must be built with its name and filename already set.
            publicApi.uploadCustomerSupportImage(part)
        }, "uploadCustomerSupportImage API")
    // endregion

    // region get order saved addresses api
    // Starts at page 1 when no page is given, 20 addresses per page
    override suspend fun getOrderSavedAddresses(orderId: Int, page: Int?) = safeApiResult({
        // per_page is always 20 from this layer, so callers can only choose the page. For example,
        // a null page sends page=1&per_page=20, and page 3 asks for the third batch of 20.
        publicApi.getOrderSavedAddresses(orderId, page ?: 1, 20)
    }, "getOrderSavedAddresses API")
    // endregion

    // region get order help options list api
    override suspend fun getOrderHelpOptionsList(orderId: Int) = safeApiResult({
        publicApi.getOrderHelpOptionsList(orderId)
    }, "getOrderHelpOptions API")
    // endregion

    // region get order help options content api
    override suspend fun getOrderHelpOptionsContent(orderId: Int, slug: String) = safeApiResult({
        publicApi.getOrderHelpOptionsContent(orderId, slug)
    }, "getCustomerSupportDetails API")
    // endregion

    // region submit customer support request api
    override suspend fun submitCustomerSupportRequest(dto: OrderHelpCustomerSupportRequestDto) = safeApiResult({
        publicApi.submitCustomerSupportRequest(dto)
    }, "submitCustomerSupportRequest API")
    // endregion
}

package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportRequestImageUploadResponseDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportStatusContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentInfoDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpOptionDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderSavedAddressDto

import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpCustomerSupportRequestDto
import okhttp3.MultipartBody

/**
 * Order help contract on data layer
 */
interface OrderHelpDataSource {

    // region submit customer support request api
    suspend fun submitCustomerSupportRequest(dto: OrderHelpCustomerSupportRequestDto): Result<OrderHelpContentInfoDto?>
    // endregion

    // region get order saved addresses api
    suspend fun getOrderSavedAddresses(orderId: Int, page: Int?): Result<PagingResponse<OrderSavedAddressDto>?>
    // endregion

    // region get order help options list api
    suspend fun getOrderHelpOptionsList(orderId: Int): Result<PagingResponse<OrderHelpOptionDto>?>
    // endregion

    // region get order help options content api
    suspend fun getOrderHelpOptionsContent(orderId: Int, slug: String): Result<OrderHelpContentInfoDto?>
    // endregion

    // region upload customer support request image api
    suspend fun uploadCustomerSupportImage(part: MultipartBody.Part): Result<CustomerSupportRequestImageUploadResponseDto?>
    // endregion

    // region get customer support request status api
    suspend fun getCustomerSupportRequestStatus(customerSupportRequestId: Int): Result<CustomerSupportStatusContentDto?>
    // endregion
}

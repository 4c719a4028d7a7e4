package get.dukan.grocerydelivery.app.domain.repository.orderHelp

import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import okhttp3.MultipartBody

/**
 * uploadAttachment declares EmptyBodyException and takes an already built MultipartBody.Part, so
 * callers must build the part first.
 */
interface OrderHelpRepository {

    /**
     * Takes a single request object, while the other calls here take plain ids.
     */
    suspend fun submitSupportRequest(
        request: OrderHelpCustomerSupportRequest
    ): Any?

    suspend fun fetchHelpTopics(orderId: Int): Any?

    suspend fun fetchHelpAnswer(
        orderId: Int,
        status: String?
    ): Any?

    suspend fun fetchSupportTicket(
        ticketId: Int
    ): Any?

    suspend fun rateSupport(
        ticketId: Int,
        rating: Int?
    ): Any?

    @Throws(EmptyBodyException::class)
    suspend fun uploadAttachment(part: MultipartBody.Part): Any?

}

/*
 * Exposes the payment calls as ApiResult values instead of raw HTTP responses, so callers handle
 * success and failure through one type.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment

import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ApiResult
import get.dukan.grocerydelivery.app.data.dto.payment.InitiatePaymentResponseDto
import get.dukan.grocerydelivery.app.data.dto.payment.InitiatePaymentSessionRequestDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentSavedCardsResponseDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentStatusDto

/**
 * Data source for payment-related network operations.
 */
interface PaymentDataSource {

    suspend fun getOrderPaymentStatus(orderCode: String): ApiResult<PaymentStatusDto>

    /**
     * The nullable payload type lets a success carry no session data.
     */
    suspend fun initiatePaymentSession(
        request: InitiatePaymentSessionRequestDto,
    ): ApiResult<InitiatePaymentResponseDto?>

    suspend fun getSavedPaymentCards(countryIsoTwoCode: String): ApiResult<PaymentSavedCardsResponseDto?>

    /**
     * Only success or failure matters here, since the payload type is Void?.
     */
    suspend fun deleteCard(cardToken: String, countryIsoTwoCode: String): ApiResult<Void?>
}

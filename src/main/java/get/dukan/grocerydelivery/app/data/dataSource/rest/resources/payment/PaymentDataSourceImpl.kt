/*
 * Implements PaymentDataSource by forwarding each call unchanged to the matching
 * PublicApiFunctions method. Each call is passed as a lambda, so the network request runs inside
 * safeApiResult, which builds the ApiResult. No argument is checked or transformed on the way
 * through.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ApiResult
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.payment.InitiatePaymentResponseDto
import get.dukan.grocerydelivery.app.data.dto.payment.InitiatePaymentSessionRequestDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentSavedCardsResponseDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentStatusDto

/**
 * Data source implementation for payment API.
 * Each call is wrapped by safeApiResult with a label naming the API.
 */
internal class PaymentDataSourceImpl(
    private val api: PublicApiFunctions,
) : PaymentDataSource {

    /**
     * The label is a fixed string, so renaming the method does not update it.
     */
    override suspend fun getOrderPaymentStatus(orderCode: String): ApiResult<PaymentStatusDto> =
        safeApiResult({ api.getOrderPaymentStatus(orderCode) }, "getOrderPaymentStatus API")

    /**
     * The request DTO goes through as-is, with no validation here.
     */
    override suspend fun initiatePaymentSession(
        request: InitiatePaymentSessionRequestDto,
    ): ApiResult<InitiatePaymentResponseDto?> =
        safeApiResult({ api.initiatePaymentSession(request) }, "initiatePaymentSession API")

    /**
     * An empty or malformed country code is not rejected here and reaches the request unchanged.
     */
    override suspend fun getSavedPaymentCards(
        countryIsoTwoCode: String,
    ): ApiResult<PaymentSavedCardsResponseDto?> =
        safeApiResult({ api.getSavedPaymentCards(countryIsoTwoCode) }, "getSavedPaymentCards API")

    /**
     * The card token and the country code are both passed straight to the API call, in that order.
     */
    override suspend fun deleteCard(cardToken: String, countryIsoTwoCode: String): ApiResult<Void?> =
        safeApiResult({ api.deleteCard(cardToken, countryIsoTwoCode) }, "deleteCard API")
}

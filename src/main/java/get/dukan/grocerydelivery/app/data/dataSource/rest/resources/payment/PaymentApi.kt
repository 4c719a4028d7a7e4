/*
 * Declares the payment endpoints as suspend Retrofit calls. Each returns the raw Response, so
 * callers see the HTTP status and may get a null body. The relative paths resolve against the base
 * URL of the Retrofit instance that builds this interface.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment

import get.dukan.grocerydelivery.app.data.dto.payment.InitiatePaymentResponseDto
import get.dukan.grocerydelivery.app.data.dto.payment.InitiatePaymentSessionRequestDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentSavedCardsResponseDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentStatusDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for payment-related API operations.
 */
interface PaymentApi {

    /**
     * The order code is sent as the order_code query parameter, not as part of the path.
     */
    @GET("customer/v1/payments/order/status")
    suspend fun getOrderPaymentStatus(
        @Query("order_code") orderCode: String,
    ): Response<PaymentStatusDto>

    /**
     * Retrofit's converter serializes the request DTO into the body. The nullable type allows a
     * successful response with no body.
     */
    @POST("customer/v1/payments/initiate-session")
    suspend fun initiatePaymentSession(
        @Body body: InitiatePaymentSessionRequestDto,
    ): Response<InitiatePaymentResponseDto?>

    /**
     * Saved cards are scoped per country, which is passed as country_iso_two_code.
     */
    @GET("customer/v1/profile/saved-cards")
    suspend fun getSavedPaymentCards(
        @Query("country_iso_two_code") countryIsoTwoCode: String,
    ): Response<PaymentSavedCardsResponseDto?>

    /**
     * Retrofit URL-encodes the card token into the path by default. Void? means no response body
     * is expected.
     */
    @DELETE("customer/v1/profile/saved-cards/{card_token}")
    suspend fun deleteCard(
        @Path("card_token") cardToken: String,
        @Query("country_iso_two_code") countryIsoTwoCode: String,
    ): Response<Void?>
}

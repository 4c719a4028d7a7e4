/*
 * Turns each PaymentDataSource call into a plain domain value or a thrown exception, so callers
 * never handle a Result wrapper. Every method matches on Result: Success unwraps data and maps the
 * DTO to its domain model, and Error rethrows the carried exception unchanged. A missing body
 * becomes EmptyBodyException, except in deleteCard, which hands back whatever data holds, null
 * included.
 */
package get.dukan.grocerydelivery.app.data.repository.payment

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment.PaymentDataSource
import get.dukan.grocerydelivery.app.data.dto.payment.InitiatePaymentSessionRequestDto
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel
import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository

class PaymentRepositoryImpl(
    private val dataSource: PaymentDataSource
) : PaymentRepository {
    override suspend fun getSavedPaymentCards(countryIsoTwoCode: String): List<CustomerSavedCard> {
        return when(val response = dataSource.getSavedPaymentCards(countryIsoTwoCode)) {
            is Result.Success -> {
                // If data or its savedCards list is null this throws EmptyBodyException; a present
                // but empty list maps to an empty result, not an error.
                response.data?.savedCards?.map { card -> card.toCustomerSavedCard() } ?: throw EmptyBodyException()
            }

            is Result.Error -> throw response.exception
        }
    }

    override suspend fun getOrderPaymentStatus(orderCode: String): PaymentStatusModel {
        return when(val response = dataSource.getOrderPaymentStatus(orderCode)) {
            is Result.Success -> {
                // A null body throws instead of returning a default status, so callers can't
                // mistake a missing response for a real payment state.
                response.data?.toPaymentStatusModel() ?: throw EmptyBodyException()
            }

            is Result.Error -> throw response.exception
        }
    }

    override suspend fun deleteCard(cardToken: String, countryIsoTwoCode: String): Void? {
        // A null body is a normal success here, because the data is returned as it is rather than
        // checked.
        return when(val response = dataSource.deleteCard(cardToken, countryIsoTwoCode)) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun initiatePaymentSession(countryIsoCode: String): InitiatePaymentResponse {
        // The country code travels inside a request DTO rather than as a bare value.
        return when(val response = dataSource.initiatePaymentSession(InitiatePaymentSessionRequestDto(countryIsoCode))) {
            is Result.Success -> response.data?.toInitiatePaymentResponse() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }
}

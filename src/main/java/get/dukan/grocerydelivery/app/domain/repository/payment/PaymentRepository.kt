/*
 * Declares suspending payment calls. They list and delete saved cards per country, read an order's
 * payment status by order code and start a payment session.
 */
package get.dukan.grocerydelivery.app.domain.repository.payment

import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel

interface PaymentRepository {
    suspend fun getSavedPaymentCards(countryIsoTwoCode: String): List<CustomerSavedCard>
    suspend fun getOrderPaymentStatus(orderCode: String): PaymentStatusModel
    /**
     * Returns Void?, so on return the caller gets only null.
     */
    suspend fun deleteCard(cardToken: String, countryIsoTwoCode: String): Void?
    suspend fun initiatePaymentSession(countryIsoCode: String): InitiatePaymentResponse
}

package get.dukan.grocerydelivery.app.domain.repository.payment

import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel

interface PaymentRepository {
    suspend fun getSavedPaymentCards(userId: String): List<CustomerSavedCard>
    suspend fun getOrderPaymentStatus(orderId: String): PaymentStatusModel
    suspend fun deleteCard(userId: String, cardId: String): Void?
    suspend fun initiatePaymentSession(sessionId: String): InitiatePaymentResponse
}

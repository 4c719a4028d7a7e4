package get.dukan.grocerydelivery.app.domain.repository.payment

interface PaymentRepository {
    /**
     * Payment methods are identified by String ids, not Int ids.
     */
    suspend fun fetchPaymentMethods(type: String): Any?
    suspend fun deletePaymentMethod(cardId: String): Any?
    suspend fun addPaymentMethod(
        name: String,
        number: String
    ): Any?

    suspend fun fetchPaymentStatus(cardId: String): Any?
}

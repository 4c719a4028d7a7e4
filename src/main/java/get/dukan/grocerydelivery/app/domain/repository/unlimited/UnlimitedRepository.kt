package get.dukan.grocerydelivery.app.domain.repository.unlimited

/**
 * Only subscribeUnlimited takes a promotion id, and that id is nullable.
 */
interface UnlimitedRepository {
    /**
     * Cancel takes only a plan id, while change and upgrade also need the subscription id.
     */
    suspend fun cancelUnlimited(planId: Int, reason: String): Any?
    suspend fun changeUnlimitedPlan(subscriptionId: Int, planId: Int, paymentMethodId: String, source: String): Any?
    suspend fun upgradeUnlimited(subscriptionId: Int, planId: Int, paymentMethodId: String, source: String): Any?
    suspend fun renewUnlimited(): Any?

    suspend fun fetchUnlimitedPlans(): Any?
    suspend fun fetchUnlimitedStatus(planId: Int): Any?
    suspend fun fetchUnlimitedSettings(planId: Int, type: String): Any?
    suspend fun fetchUnlimitedUsage(planId: Int, from: String, to: String): Any?

    suspend fun subscribeUnlimited(planId: Int, promotionId: Int?, paymentMethodId: String, source: String): Any?
}

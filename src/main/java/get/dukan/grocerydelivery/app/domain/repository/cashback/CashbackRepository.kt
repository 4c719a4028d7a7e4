package get.dukan.grocerydelivery.app.domain.repository.cashback

interface CashbackRepository {
    /**
     * Here the page is non-null, unlike the nullable page in other paged fetches.
     */
    suspend fun fetchCashbackHistory(
        page: Int
    ): Any?
}

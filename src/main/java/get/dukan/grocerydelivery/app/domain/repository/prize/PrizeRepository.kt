package get.dukan.grocerydelivery.app.domain.repository.prize

interface PrizeRepository {
    suspend fun fetchPrizes(): Any?
}

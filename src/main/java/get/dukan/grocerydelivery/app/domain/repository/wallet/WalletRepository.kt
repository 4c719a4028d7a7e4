package get.dukan.grocerydelivery.app.domain.repository.wallet

/**
 * Transactions are paged by index and size, and both calls are filtered by the same type string.
 */
interface WalletRepository {
    suspend fun getTransactions(
        type:String,
        pageIndex:Int,
        pageSize:Int
    ): TransactionResponse


    suspend fun getBalance(type:String): Double
}

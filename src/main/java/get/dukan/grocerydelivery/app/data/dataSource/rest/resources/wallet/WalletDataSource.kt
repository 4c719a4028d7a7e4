package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet

interface WalletDataSource {

    /**
     * Both return Any?, so callers must cast the result themselves.
     */
    suspend fun getWalletHistory(isoTwoCode: String, page: Int, perPage: Int): Any?
    suspend fun getWallet(isoTwoCode: String): Any?

}

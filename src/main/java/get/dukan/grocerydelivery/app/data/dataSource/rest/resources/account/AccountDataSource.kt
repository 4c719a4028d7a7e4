package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account

interface AccountDataSource {
    /**
     * The payload is typed as Any, so callers must cast it.
     */
    suspend fun getAccount(lat: String, lng: String, isoTwoCode: String): Result<Any>
}

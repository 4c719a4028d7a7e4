package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub

interface HubDataSource {
    /**
     * Parameter order differs from HubApi.getHub, and hubType is non-null here.
     */
    suspend fun getHub(
        verticalId: Int, hubType: String, isoTwoCode: String, lat: String, addressId: Int?,
        lng: String
    ): Any?
}

package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations

interface IntegrationsDataSource {
    /**
     * Only appCode and flow are required; addressId and bookingUId may be null.
     */
    suspend fun getExternalAppConfiguration(
        appCode: String,
        addressId: Int?,
        flow: String,
        bookingUId: String?
    ): Any?
}

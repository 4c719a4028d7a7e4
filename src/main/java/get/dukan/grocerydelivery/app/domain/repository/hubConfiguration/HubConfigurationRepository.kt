package get.dukan.grocerydelivery.app.domain.repository.hubConfiguration

interface HubConfigurationRepository {

    /**
     * Here lat and lng are Strings, unlike the Double coordinates used by other repositories.
     */
    suspend fun fetchHubConfiguration(
        hubId: Int,
        version: String,
        lat: String,
        lng: String,
        country: String?,
        cityId: Int?,
    ): Any?

}

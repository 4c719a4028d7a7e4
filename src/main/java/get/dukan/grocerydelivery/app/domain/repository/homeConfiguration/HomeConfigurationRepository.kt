/*
 * Declares one suspending lookup of a HomeMainModel for a country and coordinates passed as
 * strings.
 */
package get.dukan.grocerydelivery.app.domain.repository.homeConfiguration

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.HomeMainModel

interface HomeConfigurationRepository {
    suspend fun getHomeConfigurations(country: String, latitude: String, longitude: String): HomeMainModel
}

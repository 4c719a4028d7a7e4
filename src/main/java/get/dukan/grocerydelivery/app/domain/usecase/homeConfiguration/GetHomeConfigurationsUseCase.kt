/*
 * Loads the home configuration for a country and location, then saves parts of it to preferences
 * before returning it. The country comes from the argument or from preferences, and each
 * coordinate comes from its argument or from the saved address. Any missing piece returns null
 * before the configuration repository is called. Preferences are written only after the lookup
 * returns, so a lookup that throws leaves them untouched.
 */
package get.dukan.grocerydelivery.app.domain.usecase.homeConfiguration

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.HomeMainModel
import get.dukan.grocerydelivery.app.domain.repository.homeConfiguration.HomeConfigurationRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase

class GetHomeConfigurationsUseCase(
    private val homeConfigurationRepository: HomeConfigurationRepository,
    private val preferenceRepository: PreferenceRepository,
    private val getSavedAddressUseCase: GetSavedAddressUseCase

) {
    suspend operator fun invoke(
        countryId: String?,
        latitude: String?,
        longitude: String?
    ): HomeMainModel? {
        // An explicit countryId takes precedence even when blank. For example, "" skips the
        // preference fallback and then returns null.
        val validCountryId = countryId ?: preferenceRepository.getCountryId()
        if (validCountryId.isBlank()) {
            return null
        }
        // A saved address with both coordinates is required even when both coordinates are passed
        // in, so a missing address returns null.
        val savedAddress = getSavedAddressUseCase() ?: return null
        val lat = savedAddress.lat
        val lng = savedAddress.lng
        if (lat == null || lng == null) {
            return null
        }
        // Coordinates not passed in fall back to the saved address
        val validLatitude = latitude ?: lat.toString()
        val validLongitude = longitude ?: lng.toString()
        val result = homeConfigurationRepository.getHomeConfigurations(
            validCountryId,
            validLatitude,
            validLongitude
        )
        preferenceRepository.saveUnlimited(result.unlimited)
        preferenceRepository.saveOfferLabels(result.offerLabels)
        preferenceRepository.saveUsdExchangeRate(result.configurationUtils.usdExchangeRate)

        return result
    }

}

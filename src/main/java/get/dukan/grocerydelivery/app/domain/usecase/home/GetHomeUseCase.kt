/*
 * Loads the home screen data for the stored country code and the selected address, and returns
 * null before any request if either is missing. After the fetch, configuration values in the
 * response are applied in turn: offer labels, the USD exchange rate, click-report batching limits
 * on InternalLogger, and the Pushwoosh and Adjust enabled states. The response's services are then
 * saved, and the response is returned. All of these writes happen on every successful load.
 */
package get.dukan.grocerydelivery.app.domain.usecase.home

import android.content.Context

import com.dallevik.core.enum_.EnabledStatus

import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.repository.home.HomeRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.services.SaveAllServicesUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.AdjustHelper
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshHelper
import get.dukan.grocerydelivery.app.presentation.util.cpc.InternalLogger

/**
 * Gets Home screen data.
 */
class GetHomeUseCase(
    private val homeRepository: HomeRepository,
    private val getSavedAddressUseCase: GetSavedAddressUseCase,
    private val preferenceRepository: PreferenceRepository,
    private val saveAllServicesUseCase: SaveAllServicesUseCase,
    private val userRepository: UserRepository,
    private val context: Context,
) {
    /**
     * Loads home data based on the selected address's latitude and longitude.
     */
    suspend fun loadHome(): LegoResponse? {
        // Despite the variable name, this value is the country code, and it is sent to getHome as
        // isoTwoCode.
        val currentCity = preferenceRepository.getCountryCode()
        // A code that is empty or only whitespace stops the load here.
        if (currentCity.isBlank()) {
            return null
        }

        // The selected address's lat, lng and id key the home request.
        val selectedAddress = getSavedAddressUseCase.addressRepository.getSelectedAddress() ?: return null

        val legoResponse =
            homeRepository.getHome(
                latitude = selectedAddress.lat,
                longitude = selectedAddress.lng,
                addressId = selectedAddress.id,
                isoTwoCode = currentCity,
            )
        // A missing configuration or missing labels still calls the setter, with an empty list.
        val offerLabels = legoResponse.configurationData?.offerLabels.orEmpty()
        preferenceRepository.setOfferLabels(
            offerLabels = offerLabels,
        )
        legoResponse.configurationData
            ?.configurationUtils
            ?.usdExchangeRate
            ?.let {
                preferenceRepository.setUsdExchangeRate(usdExchangeRate = it.toDouble())
            }
        legoResponse.configurationData?.clickReportClickCountThreshold?.let {
            // The click count threshold becomes the logger's batch size, and the time threshold in
            // seconds becomes its retry delay.
            InternalLogger.maxBatchSize = it.toInt()
        }
        legoResponse.configurationData?.clickReportTimeThresholdInSeconds?.let {
            InternalLogger.retryDelay = it.toLong()
        }
        legoResponse.configurationData?.isPushwooshEnabled?.let {
            // The Pushwoosh status is applied together with the user currently held by the user
            // repository.
            PushwooshHelper.applyPushEnabledStatus(status = it, user = userRepository.getUser())
        }
        legoResponse.configurationData?.isAdjustEnabled?.let {
            AdjustHelper.applyEnabledStatus(status = it, context = context)
            // Adjust is marked enabled only for ENABLED, and any other status disables
            // it.
            preferenceRepository.setAdjustEnabled(enabled = it == EnabledStatus.ENABLED)
        }

        // Services are saved only after every configuration value has been applied.
        val services = legoResponse.services
        saveAllServicesUseCase(
            services = services,
        )
        return legoResponse
    }
}

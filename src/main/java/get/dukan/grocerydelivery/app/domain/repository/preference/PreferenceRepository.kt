/*
 * Declares plain, non-suspending getters and setters for stored settings such as country code,
 * service categories, offer labels, tracking ids and group order metadata, plus clearPreferences.
 */
package get.dukan.grocerydelivery.app.domain.repository.preference

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.OfferLabel
import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory
import get.dukan.grocerydelivery.app.domain.model.groupOrder.GroupOrderMetaData

interface PreferenceRepository {
    fun clearPreferences()
    fun setAdjustEnabled(enabled: Boolean)
    fun setCountryCode(countryCode: String)
    fun setAllServices(services: List<ServiceCategory>)
    fun getAllServices(): List<ServiceCategory>?
    fun setUsdExchangeRate(usdExchangeRate: Double)
    fun setPushwooshHwid(hwid: String?)
    fun getPushwooshHwid(): String?
    fun setRegCode(regCode: String)
    fun setAdjustAdId(adId: String?)
    fun isNotificationsEnabled(): Boolean
    /**
     * Returns a non-null String, unlike getRegCode and the other nullable getters.
     */
    fun getCountryCode(): String
    fun isAdjustEnabled(): Boolean
    fun getAdjustAdId(): String?
    fun getOfferLabels(): List<OfferLabel>
    fun setSelectedCity(city: String?)
    fun getRegCode(): String?
    fun setOfferLabels(offerLabels: List<OfferLabel>)
    /**
     * Nullable, so callers must handle having no metadata; saveGroupOrderMetaData also accepts
     * null.
     */
    fun getGroupOrderMetaData(): GroupOrderMetaData?
    fun saveGroupOrderMetaData(metaData: GroupOrderMetaData?)
}

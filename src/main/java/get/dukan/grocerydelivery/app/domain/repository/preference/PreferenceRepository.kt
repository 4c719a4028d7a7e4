package get.dukan.grocerydelivery.app.domain.repository.preference

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.OfferLabel
import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory
import get.dukan.grocerydelivery.app.domain.model.groupOrder.GroupOrderMetaData

interface PreferenceRepository {
    fun clearPreferences()
    fun setNotificationsEnabled(enabled: Boolean)
    fun setAuthToken(authToken: String)
    fun setSearchHistory(history: List<ServiceCategory>)
    fun getSearchHistory(): List<ServiceCategory>?
    fun setDeliveryRadius(radius: Double)
    fun setLanguageCode(languageCode: String?)
    fun getLanguageCode(): String?
    fun setCurrency(currency: String)
    fun setCurrencyCode(currencyCode: String?)
    fun isNotificationsEnabled(): Boolean
    fun getSelectedCity(): String
    fun isOnboardingComplete(): Boolean
    fun getCurrency(): String?
    fun getRecentSearches(): List<OfferLabel>
    fun setSelectedCity(city: String?)
    fun getAuthToken(): String?
    fun setRecentSearches(searches: List<OfferLabel>)
    fun getGroupOrderMetaData(): GroupOrderMetaData?
    fun saveGroupOrderMetaData(metaData: GroupOrderMetaData?)
}

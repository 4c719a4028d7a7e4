package get.dukan.grocerydelivery.app.domain.repository.preference

interface PreferenceRepository {
    /**
     * These calls do not suspend. Most getters are nullable, but the list and boolean getters are
     * not.
     */
    fun setAuthToken(token: String)
    fun getAuthToken(): String?
    fun clearPreferences()

    fun setLanguageCode(code: String)
    fun getLanguageCode(): String?
    fun setCurrency(code: String)
    fun getCurrency(): String?
    fun setNotificationsEnabled(enabled: Boolean)
    fun isNotificationsEnabled(): Boolean

    fun setDeliveryRadius(value: Double)

    /**
     * Recent searches and search history are stored through separate methods.
     */
    fun setRecentSearches(searches: List<String>)
    fun getRecentSearches(): List<String>

    fun setSearchHistory(searches: List<String>)
    fun getSearchHistory(): List<String>

    fun setSelectedCity(city: String)
    fun getSelectedCity(): String
    fun isOnboardingComplete(): Boolean
}

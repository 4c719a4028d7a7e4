/*
 * Reads and writes app settings through PreferencesDataSource under the fixed keys in the
 * companion object. Several getters check contains first and fall back to a default (true, false
 * or null) when the key was never written. Some values share a key: setCountryCode and
 * setSelectedCity both write KEY_CITY, and clearPreferences writes the key that
 * isNotificationsEnabled reads.
 */
package get.dukan.grocerydelivery.app.data.repository.preference

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.domain.model.groupOrder.GroupOrderMetaData
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.OfferLabel
import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class PreferenceRepositoryImpl(
    private val dataSource: PreferencesDataSource
): PreferenceRepository {
    override fun clearPreferences() {
        // After this runs, isNotificationsEnabled returns false, because it reads this same key.
        dataSource.setBoolean(KEY_FIRST_RUN, false)
    }

    override fun setAdjustEnabled(enabled: Boolean) {
        dataSource.setBoolean(KEY_ADJUST_ENABLED, enabled)
    }

    override fun setCountryCode(countryCode: String) {
        // setSelectedCity writes this same key, so whichever of the two runs last sets what
        // getCountryCode returns.
        dataSource.setString(KEY_CITY, countryCode)
    }

    override fun setAllServices(services: List<ServiceCategory>) {
        dataSource.setList(KEY_ALL_SERVICES, services)
    }

    override fun getAllServices(): List<ServiceCategory>? {
        // Unlike getOfferLabels, this returns null when nothing has been stored.
        return dataSource.getList(ServiceCategory::class.java, KEY_ALL_SERVICES)
    }

    override fun setUsdExchangeRate(usdExchangeRate: Double) {
        // The Double is stored as its raw bit pattern in a Long (1.0 becomes 0x3FF0000000000000),
        // so reading it back needs Double.fromBits on the stored Long.
        dataSource.setLong(KEY_EXCHANGE_RATE, usdExchangeRate.toRawBits())
    }

    override fun setPushwooshHwid(hwid: String?) {
        // A null hwid leaves any earlier value in place rather than removing it.
        if(hwid != null) {
            dataSource.setString(KEY_HWID, hwid)
        }
    }

    override fun getPushwooshHwid(): String? {
        // When the key is absent this returns null without calling getString at all.
        if(dataSource.contains(KEY_HWID)) {
            return dataSource.getString(KEY_HWID)
        }
        return null
    }

    override fun setRegCode(regCode: String) {
        dataSource.setString(KEY_REG_CODE, regCode)
    }

    // Stored under the key getAdjustAdId reads; a null id writes nothing.
    override fun setAdjustAdId(adId: String?) {
        if (adId != null) dataSource.setString(KEY_AD_ID, adId)
    }

    override fun isNotificationsEnabled(): Boolean {
        // Defaults to true until something writes this key, which clearPreferences does with
        // false.
        if(dataSource.contains(KEY_FIRST_RUN)) {
            return dataSource.getBoolean(KEY_FIRST_RUN)
        }
        return true
    }

    override fun getCountryCode(): String {
        // Returns an empty string when neither setCountryCode nor setSelectedCity has run.
        return dataSource.getStringOrDefault(KEY_CITY, "")
    }

    override fun isAdjustEnabled(): Boolean {
        // Stays false until setAdjustEnabled has stored a value.
        if(dataSource.contains(KEY_ADJUST_ENABLED)) {
            return dataSource.getBoolean(KEY_ADJUST_ENABLED)
        }
        return false
    }

    override fun getAdjustAdId(): String? {
        if(dataSource.contains(KEY_AD_ID)) {
            return dataSource.getString(KEY_AD_ID)
        }
        return null
    }

    override fun getOfferLabels(): List<OfferLabel> {
        // When no list is stored, this returns an empty list instead of null.
        return dataSource.getList(OfferLabel::class.java, KEY_OFFER_LABELS) ?: emptyList()
    }

    override fun setSelectedCity(city: String?) {
        if(city != null) {
            // Stored under the key getCountryCode reads
            dataSource.setString(KEY_CITY, city)
        }
    }

    override fun getRegCode(): String? {
        // Unlike the other nullable getters, this has no contains check; an absent key returns
        // whatever getString yields.
        return dataSource.getString(KEY_REG_CODE)
    }

    override fun setOfferLabels(offerLabels: List<OfferLabel>) {
        dataSource.setList(KEY_OFFER_LABELS, offerLabels)
    }

    /**
     * Returns null when nothing was saved or after saveGroupOrderMetaData(null) removed the entry.
     */
    override fun getGroupOrderMetaData(): GroupOrderMetaData? =
        dataSource.getObject(GroupOrderMetaData::class.java, KEY_GROUP_ORDER_META_DATA)

    // Null removes the stored metadata: the customer is in no group order any more.
    override fun saveGroupOrderMetaData(metaData: GroupOrderMetaData?) {
        if (metaData == null) dataSource.remove(KEY_GROUP_ORDER_META_DATA)
        else dataSource.setObject(metaData, KEY_GROUP_ORDER_META_DATA)
    }

    /**
     * These strings are the names the values are stored under, so renaming one leaves values
     * already saved under the old name unread.
     */
    companion object {
        private const val KEY_FIRST_RUN = "IS_FIRST_RUN"
        private const val KEY_ADJUST_ENABLED = "IS_ADJUST_ENABLED"
        private const val KEY_HWID = "PUSHWOOSH_HW_ID"
        private const val KEY_AD_ID = "ADJUST_AD_ID"
        private const val KEY_REG_CODE = "SignupCamStoreRegCode"
        private const val KEY_EXCHANGE_RATE = "usd_exchange_rate"
        private const val KEY_CITY = "country"
        private const val KEY_OFFER_LABELS = "OFFER_LABELS"
        private const val KEY_ALL_SERVICES = "ALL_SERVICES"
        private const val KEY_GROUP_ORDER_META_DATA = "GROUP_ORDER_META_DATA"
    }
}

/*
 * Keeps session state and app flags in a preferences store under fixed string keys, each getter
 * and setter pair reading and writing one key. The stored User and guest mode are linked: hasUser
 * and getUser read the same "user" entry, and logout removes it and sets the guest flag. An absent
 * key reads as true for guest and first launch, while the other flags take whatever getBoolean
 * returns for a missing key.
 */
package get.dukan.grocerydelivery.app.data.repository.user

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.domain.model.user.User
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository

class UserRepositoryImpl(private val dataSource: PreferencesDataSource) : UserRepository {
    override fun isGuest(): Boolean {
        // No stored flag yet counts as a guest
        if (!dataSource.contains("is_guest")) return true
        return dataSource.getBoolean("is_guest")
    }

    override fun setGuest(guest: Boolean) {
        dataSource.setBoolean("is_guest", guest)
    }

    override fun hasUser(): Boolean {
        // Decodes the whole stored object only to test it for null, so hasUser agrees with getUser
        // returning non-null.
        return dataSource.getObject(User::class.java, "user") != null
    }

    override fun getUser(): User? = dataSource.getObject(User::class.java, "user") as User?

    override fun setUser(user: User) {
        dataSource.setObject(user, "user")
    }

    override fun getFcmToken(): String? {
        val fcmToken = dataSource.getString("fcm_token")
        // A stored empty or whitespace-only token comes back as null, so callers need only a null
        // check.
        return if (fcmToken.isNullOrBlank()) null else fcmToken
    }

    override fun setFcmToken(fcm: String) {
        dataSource.setString("fcm_token", fcm)
    }

    override fun clearPreferences() {
        // Which keys survive the clear is decided inside the data source, since no key list is
        // passed.
        dataSource.clearExcept()
    }

    override fun shouldShowAppRating(): Boolean {
        return dataSource.getBoolean("IS_SHOW_APP_RATING")
    }

    override fun setShowAppRating(showAppRating: Boolean) {
        dataSource.setBoolean("IS_SHOW_APP_RATING", showAppRating)
    }

    override fun shouldShowAppRatingNextLaunch(): Boolean {
        return dataSource.getBoolean("IS_SHOW_APP_RATING_NEXT_LAUNCH")
    }

    override fun setShowAppRatingNextLaunch(showAppRatingNextLaunch: Boolean) {
        dataSource.setBoolean("IS_SHOW_APP_RATING_NEXT_LAUNCH", showAppRatingNextLaunch)
    }

    // Both tracking ids are stored by home's updateAnalyticsIds when it sends them.
    override fun areDeviceIdsSent(): Boolean =
        dataSource.contains("PUSHWOOSH_HW_ID") && dataSource.contains("ADJUST_AD_ID")

    override fun setRememberMe(rememberMe: Boolean) {
        dataSource.setBoolean("remember_me", rememberMe)
    }

    // Drops the stored user and returns to guest mode; other settings stay.
    override fun logout() {
        dataSource.remove("user")
        // Guest is set after removing the user, so isGuest returns true whenever hasUser has just
        // become false through logout.
        setGuest(true)
    }

    override fun isOnboardingComplete(): Boolean = dataSource.getBoolean("onboarding_complete")

    override fun setOnboardingComplete(completed: Boolean) {
        dataSource.setBoolean("onboarding_complete", completed)
    }

    // No stored flag yet counts as the first launch
    override fun isFirstLaunch(): Boolean =
        !dataSource.contains("is_first_launch") || dataSource.getBoolean("is_first_launch")

    override fun setFirstLaunch(firstLaunch: Boolean) {
        dataSource.setBoolean("is_first_launch", firstLaunch)
    }

    override fun setFirstSession(firstSession: Boolean) {
        dataSource.setBoolean("is_first_session", firstSession)
    }
}

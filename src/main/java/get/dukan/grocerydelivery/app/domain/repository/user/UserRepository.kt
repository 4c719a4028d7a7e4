/*
 * Declares the store of the user's session and flags: guest mode, the signed-in user, the push
 * token, the app-rating prompts, the onboarding and first-launch flags, clearing and logout.
 */
package get.dukan.grocerydelivery.app.domain.repository.user

import get.dukan.grocerydelivery.app.domain.model.user.User

interface UserRepository {
    fun isGuest(): Boolean
    fun setGuest(guest: Boolean)
    fun hasUser(): Boolean
    /**
     * The result is nullable, so a caller that needs a user must handle null or check hasUser
     * first.
     */
    fun getUser(): User?
    fun setUser(user: User)
    fun getFcmToken(): String?
    fun setFcmToken(fcm: String)
    fun clearPreferences()
    fun shouldShowAppRating(): Boolean
    fun setShowAppRating(showAppRating: Boolean)
    fun shouldShowAppRatingNextLaunch(): Boolean
    fun setShowAppRatingNextLaunch(showAppRatingNextLaunch: Boolean)
    fun areDeviceIdsSent(): Boolean
    fun setRememberMe(rememberMe: Boolean)
    fun logout()
    fun isOnboardingComplete(): Boolean
    fun setOnboardingComplete(completed: Boolean)
    fun isFirstLaunch(): Boolean
    fun setFirstLaunch(firstLaunch: Boolean)
    fun setFirstSession(firstSession: Boolean)
}

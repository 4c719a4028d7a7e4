/*
 * Declares the operations on the user's session and app flags: login, guest and onboarding state,
 * first launch and first session, the app-rating prompt, device ids, clearing data and reading the
 * cached User.
 */
package get.dukan.grocerydelivery.app.domain.interactor.user

import get.dukan.grocerydelivery.app.domain.model.user.User

interface UserInteractor {
    fun setRememberMe(rememberMe: Boolean)
    fun logout()
    fun isLoggedIn(): Boolean
    fun isOnboardingComplete(): Boolean
    fun isGuest(): Boolean
    fun isFirstLaunch(): Boolean
    fun setFirstLaunch(firstLaunch: Boolean)
    fun setFirstSession(firstSession: Boolean)
    fun clearUserData()
    fun setOnboardingComplete(completed: Boolean)
    fun getUser(): User?
    fun shouldShowAppRating(): Boolean
    fun setShowAppRating(showAppRating: Boolean)
    fun areDeviceIdsSent(): Boolean
}

/*
 * Exposes session, onboarding, first-launch and app-rating flags and the stored user. Each call is
 * delegated one-to-one to UserRepository, so storage and defaults live there.
 */
package get.dukan.grocerydelivery.app.domain.interactor.user

import get.dukan.grocerydelivery.app.domain.model.user.User
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository

class UserInteractorImpl(
    private val repository: UserRepository
) : UserInteractor {

    override fun setRememberMe(rememberMe: Boolean) { repository.setRememberMe(rememberMe) }
    override fun logout() { repository.logout() }
    /**
     * Logged-in state here means only that the repository holds a user, and guest status is
     * checked separately through isGuest.
     */
    override fun isLoggedIn(): Boolean = repository.hasUser()
    override fun isOnboardingComplete(): Boolean = repository.isOnboardingComplete()
    override fun isGuest(): Boolean = repository.isGuest()
    override fun isFirstLaunch(): Boolean = repository.isFirstLaunch()
    override fun setFirstLaunch(firstLaunch: Boolean) { repository.setFirstLaunch(firstLaunch) }
    override fun setFirstSession(firstSession: Boolean) { repository.setFirstSession(firstSession) }
    // The stored session and user go; only the language stays.
    override fun clearUserData() { repository.clearPreferences() }
    override fun setOnboardingComplete(completed: Boolean) { repository.setOnboardingComplete(completed) }
    override fun getUser(): User? = repository.getUser()
    override fun shouldShowAppRating(): Boolean = repository.shouldShowAppRating()
    override fun setShowAppRating(showAppRating: Boolean) { repository.setShowAppRating(showAppRating) }
    /**
     * This class only reads the flag and never sets it.
     */
    override fun areDeviceIdsSent(): Boolean = repository.areDeviceIdsSent()
}

package get.dukan.grocerydelivery.app.domain.usecase.user

import get.dukan.grocerydelivery.app.domain.model.user.User
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger

/**
 * Passes the arguments through to resetPassword and registers the user it returns with Pushwoosh.
 */
class EditProfileUseCase(
    private val authRepository: CustomerAuthRepository
) {

    suspend operator fun invoke(
        name: String,
        email: String,
        password: String,
        passwordConfirmation: String
    ): User {
        val updatedUser = authRepository.resetPassword(name, email, password, passwordConfirmation)
        // This runs only if resetPassword returned. An exception from the repository propagates,
        // and nothing is registered.
        PushwooshLogger.registerUser(updatedUser)
        return updatedUser
    }
}

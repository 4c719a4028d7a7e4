package get.dukan.grocerydelivery.app.domain.usecase.user

import get.dukan.grocerydelivery.app.domain.model.user.User
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger

/**
 * Passes the arguments through to updateProfile and registers the user it returns with Pushwoosh.
 */
class EditProfileUseCase(
    private val authRepository: CustomerAuthRepository
) {

    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        email: String,
        language: String
    ): User {
        val updatedUser = authRepository.updateProfile(firstName, lastName, email, language)
        // This runs only if updateProfile returned. An exception from the repository propagates,
        // and nothing is registered.
        PushwooshLogger.registerUser(updatedUser)
        return updatedUser
    }
}

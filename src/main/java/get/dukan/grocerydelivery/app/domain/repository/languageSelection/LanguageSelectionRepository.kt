/*
 * Declares a suspending call that takes a language and returns a User.
 */
package get.dukan.grocerydelivery.app.domain.repository.languageSelection

import get.dukan.grocerydelivery.app.domain.model.user.User

interface LanguageSelectionRepository {
    suspend fun selectLanguage(language: String): User
}

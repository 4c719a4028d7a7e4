/*
 * Holds the injected language selection repository as a public property and adds no behaviour.
 */
package get.dukan.grocerydelivery.app.domain.usecase.languageSelection

import get.dukan.grocerydelivery.app.domain.repository.languageSelection.LanguageSelectionRepository
import javax.inject.Inject

class LanguageSelectionUseCase @Inject constructor(
    val languageSelectionRepository: LanguageSelectionRepository
)

/*
 * Declares one suspending call that returns the support pages for a language code.
 */
package get.dukan.grocerydelivery.app.domain.repository.general

import get.dukan.grocerydelivery.app.domain.model.general.SupportPage

interface GeneralRepository {
    suspend fun getSupportPages(lang: String): List<SupportPage>
}

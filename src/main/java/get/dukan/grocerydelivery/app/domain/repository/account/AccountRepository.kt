/*
 * Declares a suspending fetch of a LegoResponse by coordinates and country code.
 */
package get.dukan.grocerydelivery.app.domain.repository.account

import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse

interface AccountRepository {
    suspend fun getAccount(lat: String, lng: String, isoTwoCode: String): LegoResponse
}

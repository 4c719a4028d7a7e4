/*
 * Declares a suspending home fetch returning a LegoResponse, with every argument nullable.
 */
package get.dukan.grocerydelivery.app.domain.repository.home

import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse

interface HomeRepository {
    suspend fun getHome(latitude: Double?, longitude: Double?, addressId: Int?, isoTwoCode: String?): LegoResponse
}

/*
 * Declares a suspending fetch of a vertical's hub as a LegoResponse; hubType and addressId may be
 * null.
 */
package get.dukan.grocerydelivery.app.domain.repository.hubConfiguration

import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse

interface HubConfigurationRepository {
    suspend fun getHub(verticalId: Int, hubType: String?, isoTwoCode: String, lat: String, lng: String, addressId: Int?): LegoResponse
}

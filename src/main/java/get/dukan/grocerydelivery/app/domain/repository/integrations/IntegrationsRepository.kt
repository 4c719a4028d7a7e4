/*
 * Declares one suspending fetch of ExternalAppConfiguration by app code and flow; addressId and
 * bookingUid may be null.
 */
package get.dukan.grocerydelivery.app.domain.repository.integrations

import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration

interface IntegrationsRepository {
    suspend fun getExternalAppConfiguration(addressId: Int?, appCode: String, flow: String, bookingUid: String?): ExternalAppConfiguration
}

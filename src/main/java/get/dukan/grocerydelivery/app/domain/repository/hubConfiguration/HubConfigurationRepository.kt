package get.dukan.grocerydelivery.app.domain.repository.hubConfiguration

import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse

interface HubConfigurationRepository {
    suspend fun getHub(hubId: Int, code: String?, name: String, type: String, configId: String, limit: Int?): LegoResponse
}

package get.dukan.grocerydelivery.app.domain.repository.integrations

import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration

interface IntegrationsRepository {
    suspend fun getExternalAppConfiguration(limit: Int?, code: String, name: String, configType: String?): ExternalAppConfiguration
}

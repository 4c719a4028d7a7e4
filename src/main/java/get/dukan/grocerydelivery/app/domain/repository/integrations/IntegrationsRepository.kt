package get.dukan.grocerydelivery.app.domain.repository.integrations

interface IntegrationsRepository {
    /**
     * Only id is nullable. Callers must always supply type, reference and data.
     */
    suspend fun fetchIntegrations(id: Int?, type: String, reference: String, data: String): Any?
}

package get.dukan.grocerydelivery.app.domain.repository.general

interface GeneralRepository {
    /**
     * One key per call. Callers must cast the untyped result.
     */
    suspend fun fetchGeneralConfig(key: String): Any?
}

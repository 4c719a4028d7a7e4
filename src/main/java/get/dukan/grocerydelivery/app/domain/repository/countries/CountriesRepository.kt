package get.dukan.grocerydelivery.app.domain.repository.countries

interface CountriesRepository {
    /**
     * Takes no arguments. Callers must cast the untyped result.
     */
    suspend fun fetchCountries(): Any?
}

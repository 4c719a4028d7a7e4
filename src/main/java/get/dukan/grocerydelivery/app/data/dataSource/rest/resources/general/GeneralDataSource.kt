package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general

/**
 * Unlike the other data sources, the result is typed non-null Any. Callers still have to check its
 * type.
 */
interface GeneralDataSource {

    /** Get Support Page Details **/
    suspend fun getSupportPages(countryCode: String): Any
}

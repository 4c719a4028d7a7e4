package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home

interface HomeDataSource {
    /**
     * Takes coordinates as Doubles; the implementation turns them into query strings.
     */
    suspend fun getHome(lat: Double?, lng: Double?, addressId: Int?, isoTwoCode: String?): Any?
}

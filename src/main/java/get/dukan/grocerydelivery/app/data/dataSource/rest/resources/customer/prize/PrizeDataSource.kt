package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize

/**
 * The result is typed Any?, so callers have to check what they got back before using it.
 */
interface PrizeDataSource {

    /** Get Customer Prize **/
    suspend fun getCustomerPrize(): Any?
}

/*
 * Fetches the customer's prize and maps it to the domain model, turning a non-success result or a
 * missing body into a thrown exception.
 */
package get.dukan.grocerydelivery.app.data.repository.customer.prize

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize.PrizeDataSource
import get.dukan.grocerydelivery.app.domain.repository.prize.PrizeRepository

class PrizeRepositoryImpl(private val dataSource: PrizeDataSource) : PrizeRepository {
    override suspend fun getCustomerPrize() = dataSource.getCustomerPrize()
        .let { result ->
            if (result !is Result.Success) {
                throw (result as Result.Error).exception
            }
            // A success with a null body still fails here, with EmptyBodyException, rather than
            // returning nothing.
            val body = result.data ?: throw EmptyBodyException()
            body.toPrize()
        }
}

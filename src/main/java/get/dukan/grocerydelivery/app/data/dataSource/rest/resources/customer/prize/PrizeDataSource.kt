/*
 * Contract that yields the customer prize as a Result whose PrizeDto may be null, with no HTTP
 * Response exposed.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.customer.prize.PrizeDto

interface PrizeDataSource {

    /** Get Customer Prize **/
    suspend fun getCustomerPrize(): Result<PrizeDto?>
}

/*
 * Declares one suspending call returning the customer's Prize.
 */
package get.dukan.grocerydelivery.app.domain.repository.prize

import get.dukan.grocerydelivery.app.domain.model.customer.prize.Prize

interface PrizeRepository {
    suspend fun getCustomerPrize(): Prize
}

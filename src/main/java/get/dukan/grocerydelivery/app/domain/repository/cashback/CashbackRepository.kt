/*
 * Declares a suspending fetch of the cashback redeemable entries for one store id.
 */
package get.dukan.grocerydelivery.app.domain.repository.cashback

import get.dukan.grocerydelivery.app.domain.model.cashback.CashbackRedeemable

interface CashbackRepository {
    suspend fun getCashbackRedeemable(storeId: Int): List<CashbackRedeemable>
}

/*
 * Groups an order's info, store and timeline. Since it is a plain class, two orders are equal only
 * if they are the same object.
 */
package get.dukan.grocerydelivery.app.domain.model.account

class AccountOrder(
    val info: AccountOrderInfo,
    val store: AccountOrderStore,
    val timeline: Timeline
)

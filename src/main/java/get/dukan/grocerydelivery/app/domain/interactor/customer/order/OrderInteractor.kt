/*
 * Declares the domain entry point for loading one order by its id.
 */
package get.dukan.grocerydelivery.app.domain.interactor.customer.order

interface OrderInteractor {
    suspend fun getOrder(orderId: Int): Any?
}

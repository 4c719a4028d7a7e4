/*
 * Outcome of a cart change: success, a menu conflict with no data, or a conflict carrying the
 * product and the store name already in the cart.
 */
package get.dukan.grocerydelivery.app.domain.model

import get.dukan.grocerydelivery.app.domain.model.store.Product

sealed class CartCrudOperationState(private val product: Product? = null, private val storeName: String? = null) {
    object CartConflictMenus : CartCrudOperationState()
    data class CartConflict(val productToInsert : Product, val currentStoreName : String) : CartCrudOperationState(productToInsert)
    object Success : CartCrudOperationState()
}

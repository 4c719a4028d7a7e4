/*
 * Wraps the single hasCariUnlimited flag that StoreExtra requires.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class StoreUnlimited(
    val hasCariUnlimited: Boolean,
)

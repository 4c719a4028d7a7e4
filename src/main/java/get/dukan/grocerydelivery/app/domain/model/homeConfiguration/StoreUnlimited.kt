/*
 * Wraps a single Boolean, hasCariUnlimited, as its own store value.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class StoreUnlimited(
    val hasCariUnlimited: Boolean
)

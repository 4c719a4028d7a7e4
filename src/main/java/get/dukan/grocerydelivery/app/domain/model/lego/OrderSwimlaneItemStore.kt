/*
 * Carries a store's name and banner as an immutable value with generated equality.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class OrderSwimlaneItemStore(
    val name: String,
    val banner: String,
)

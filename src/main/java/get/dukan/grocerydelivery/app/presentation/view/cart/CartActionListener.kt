package get.dukan.grocerydelivery.app.presentation.view.cart

/**
 * A group-order cart row's action (quantity up/down, remove, maximum reached, remove participant):
 * gets the row's item and, for a reached maximum, the quantity the server allows.
 */
interface CartActionListener {
    operator fun invoke(item: Any, quantity: Int? = null)
}

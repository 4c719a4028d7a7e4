/*
 * Three states a product's selection can take, from full to none.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

enum class OrderHelpProductSelectionState {
    SELECTED,
    PARTIALLY_SELECTED,
    UNSELECTED
}

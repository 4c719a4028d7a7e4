package get.dukan.grocerydelivery.app.domain.model.lego

/**
 * Grid position of a component item: column x, row y.
 */
data class Indexes(val x: Int, val y: Int)

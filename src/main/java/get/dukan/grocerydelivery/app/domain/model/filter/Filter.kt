/*
 * Groups filter items with a name resource and a selection type; the item list can be reassigned.
 */
package get.dukan.grocerydelivery.app.domain.model.filter

import java.util.ArrayList

data class Filter(
    var filterItems: ArrayList<FilterItem>,
    val nameResource:Int,
    val selectionType:SelectionType
)

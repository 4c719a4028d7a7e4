/*
 * Selection modes, each carrying an integer code: Single is 1 and Multiple is 2.
 */
package get.dukan.grocerydelivery.app.domain.model.filter

enum class SelectionType(val selectionType:Int) {
    Single(1),
    Multiple(2)
}

/*
 * Help request kinds, each mapped to a lowercase string in type.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

enum class OrderHelpType(val type: String) {
    REGULAR("regular"),
    CONTACT("contact")
}

/*
 * Enumerates three help sub-options, each carrying a lowercase string name.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

enum class OrderHelpSubOption(val subOptionName: String) {
    CHAT("chat"),
    CALL("call"),
    ITEM("item")
}

/*
 * Maps order kinds to string codes and resolves a code back to its kind.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.enums

enum class OrderType(val type: String) {
    SIMPLE("simple"),
    GROUP("group");

    companion object {
        fun getType(type: String): OrderType {
            OrderType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }

            // Any code that matches no entry yields SIMPLE.
            return SIMPLE
        }
    }
}

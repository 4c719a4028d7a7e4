/*
 * Maps group order states to string codes and resolves a code back to its state.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.enums

enum class GroupOrderStatus(val status: String) {
    ACTIVE("active"),
    LOCKED("locked"),
    EXPIRED("expired");

    companion object {
        fun getStatus(status: String): GroupOrderStatus {
            GroupOrderStatus.values().forEach {
                if (it.status == status) {
                    return it
                }
            }

            // Unmatched or differently cased codes resolve to LOCKED.
            return LOCKED
        }
    }
}

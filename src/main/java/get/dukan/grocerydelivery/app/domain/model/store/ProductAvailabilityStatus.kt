/*
 * Maps a status string to an availability value by exact, case-sensitive comparison against each
 * constant's string.
 */
package get.dukan.grocerydelivery.app.domain.model.store

enum class ProductAvailabilityStatus(val status: String) {
    AVAILABLE("available"),
    UNAVAILABLE("unavailable");

    companion object {
        fun getStatus(status: String): ProductAvailabilityStatus {
            for (productStatus in entries) {
                if (productStatus.status == status) {
                    return productStatus
                }
            }
            // Any string that matches no constant, such as "Available" with a capital letter,
            // falls back to AVAILABLE rather than failing.
            return AVAILABLE
        }
    }
}

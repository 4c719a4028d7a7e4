/*
 * Holds nullable main and secondary text for one place entry.
 */
package get.dukan.grocerydelivery.app.data.dto.google

data class PlaceStructuredFormatting(
    val main_text: String?,
    val secondary_text: String?
)

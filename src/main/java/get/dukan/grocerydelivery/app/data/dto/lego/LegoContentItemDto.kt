/*
 * Sealed base sharing type, id and purpose across all content item DTOs.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

sealed class LegoContentItemDto {
    abstract val type: String
    abstract val id: Int?
    abstract val purpose: String?
}

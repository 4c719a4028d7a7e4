/*
 * Converts a Gson-deserialized swimlane component that holds a list of stores into the domain
 * LegoContentItem.MatrixVendorSwimlane. It copies the shared type, id and purpose fields and
 * replaces a missing store list with an empty one.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

/**
 * Gson fills these fields from the JSON keys named in SerializedName. Only type is non-nullable,
 * so any other key may be absent. Each StoreDto in data is converted by its own toStore call.
 */
data class MatrixVendorSwimlaneDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("items_per_column") val itemsPerColumn: Int?,
    @SerializedName("data") val data: List<StoreDto>?,
) : LegoContentItemDto() {
    // Falls back to 3 items per column when the value is missing or not positive
    fun toMatrixVendorSwimlane() = LegoContentItem.MatrixVendorSwimlane(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        title = title,
        itemsPerColumn = itemsPerColumn?.takeIf { it > 0 } ?: 3,
        data = data?.map { it.toStore() } ?: emptyList()
    )
}

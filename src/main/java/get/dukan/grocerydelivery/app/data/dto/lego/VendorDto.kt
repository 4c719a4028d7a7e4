/*
 * Wraps a store as a vendor content component, with Gson reading the store from the data key.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class VendorDto(
    @SerializedName("type")
    override val type: String,
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("purpose")
    override val purpose: String?,
    @SerializedName("data")
    val data: StoreDto
) : LegoContentItemDto() {
    /**
     * The nested StoreDto converts through its own toStore, while the shared fields become
     * component fields.
     */
    fun toVendor() = LegoContentItem.Vendor(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        store = data.toStore()
    )
}

/*
 * Holds a reorder store's image data; the logo may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class ReorderStoreImagesDto(
    @SerializedName("logo") val logo: String?,
)

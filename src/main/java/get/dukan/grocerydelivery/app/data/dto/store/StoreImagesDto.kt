/*
 * Gson-mapped store banner and logo strings, either of which may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class StoreImagesDto(
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("logo")
    val logo: String?
)

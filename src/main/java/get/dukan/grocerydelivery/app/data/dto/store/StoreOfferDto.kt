/*
 * Carries only the store offer's description text, which may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class StoreOfferDto(
    @SerializedName("description")
    val description: String?
)

/*
 * Holds one Boolean read from the show_view_all_products JSON key.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class SearchStoreActionsDto(
    @SerializedName("show_view_all_products") val showViewAllProducts: Boolean
)

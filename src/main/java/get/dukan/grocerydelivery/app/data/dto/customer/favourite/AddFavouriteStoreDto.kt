package get.dukan.grocerydelivery.app.data.dto.customer.favourite

import com.google.gson.annotations.SerializedName

/**
 * Request body that adds a store to the customer's favourites.
 */
data class AddFavouriteStoreDto(
    @SerializedName("store_id") val storeId: Int
)

package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

/**
 * Only the average is mapped; Gson ignores other rating keys.
 */
data class StoreRatingsDto(
    @SerializedName("average")
    val averageRatings: Double
)

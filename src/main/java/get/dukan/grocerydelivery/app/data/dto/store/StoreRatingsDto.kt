package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

/**
 * The average and the count of ratings; Gson ignores other rating keys.
 */
data class StoreRatingsDto(
    @SerializedName("average")
    val averageRatings: Double,
    @SerializedName("total")
    val total: Long?
)

/*
 * Gson-mapped app version record in which each property binds to the JSON key of the same name.
 */
package get.dukan.grocerydelivery.app.data.dto.appVersion

import com.google.gson.annotations.SerializedName

data class AppVersionDto(
    @SerializedName("version")
    val version: String,
    @SerializedName("app_type")
    val app_type: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("market")
    val market: String
)

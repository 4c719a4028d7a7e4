/*
 * Describes a configuration banner as parsed by Gson and converts it into the domain GenericBanner
 * model.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.dallevik.core.enum_.ActiveStatus
import get.dukan.grocerydelivery.app.domain.model.configuration.GenericBanner
import com.google.gson.annotations.SerializedName

data class GenericBannerDto(
    @SerializedName("status")
    val status: String,

    @SerializedName("url")
    val url: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("indexes")
    val indexes: List<Int>?
) {
    fun toGenericBanner(): GenericBanner {
        // Unknown status values map to INACTIVE.
        val activityStatus = ActiveStatus.values().firstOrNull { it.value == status } ?: ActiveStatus.INACTIVE
        // A null indexes becomes an empty list, so GenericBanner always gets a non-null list,
        // while url and imageUrl pass through and may be null.
        return GenericBanner(activityStatus, url, imageUrl, indexes ?: emptyList())
    }
}

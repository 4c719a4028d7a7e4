package get.dukan.grocerydelivery.app.data.dto.configuration

import com.dallevik.core.enum_.ActiveStatus
import get.dukan.grocerydelivery.app.domain.model.configuration.GenericBanner
import z6.b_2

data class GenericBannerDto(
    @b_2("status")
    val status: String,

    @b_2("url")
    val url: String?,

    @b_2("image_url")
    val imageUrl: String?,

    @b_2("indexes")
    val indexes: List<Int>?
) {
    fun toGenericBanner(): GenericBanner {
        // Unknown status values map to INACTIVE.
        val activityStatus = ActiveStatus.values().firstOrNull { it.status == status } ?: ActiveStatus.INACTIVE
        // A null indexes value becomes an empty list, so GenericBanner never gets null there. url
        // and imageUrl may still be null.
        return GenericBanner(activityStatus, url, imageUrl, indexes ?: emptyList())
    }
}

package get.dukan.grocerydelivery.app.data.dto.appVersion

import k7.b_2

/**
 * All four fields are non-null and have no defaults, so each is required.
 */
data class AppVersionDto(
    @b_2("version")
    val version: String,
    @b_2("app_type")
    val app_type: String,
    @b_2("platform")
    val platform: String,
    @b_2("market")
    val market: String
)

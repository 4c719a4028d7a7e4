package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection

import get.dukan.grocerydelivery.app.data.dto.customer.auth.UserDto
import get.dukan.grocerydelivery.app.data.dto.languageSelection.LanguageSelectionDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH

/**
 * Language selection api on data layer
 */

interface LanguageSelectionApi {

    // region patch language selection api
    @PATCH("customer/v1/profile/language")
    suspend fun selectLanguage(@Body body: LanguageSelectionDto): Response<UserDto>

    // endregion
}

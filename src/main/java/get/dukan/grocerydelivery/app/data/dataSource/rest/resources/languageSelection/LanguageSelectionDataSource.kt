package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.customer.auth.UserDto

import get.dukan.grocerydelivery.app.data.dto.languageSelection.LanguageSelectionDto

/**
 * Set language data source contract on data layer
 */

interface LanguageSelectionDataSource {

    // region select language api
    suspend fun selectLanguage(dto: LanguageSelectionDto): Result<UserDto?>
    // endregion
}

package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.languageSelection.LanguageSelectionDto

/**
 * Set language data source implementation class on data layer
 */

class LanguageSelectionDataSourceImpl(private val publicApi: PublicApiFunctions) : LanguageSelectionDataSource {

    // region select language api
    override suspend fun selectLanguage(dto: LanguageSelectionDto) = safeApiResult({
        // The call runs inside safeApiResult with a label for this endpoint. The result is typed
        // Any, so callers must check what came back.
        publicApi.selectLanguage(dto)
    }, "selectLanguage API")
    // endregion
}

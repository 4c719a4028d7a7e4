/*
 * Sends the chosen language to the data source wrapped in a LanguageSelectionDto and returns the
 * user built from the response with toUser. The data source's Result is unwrapped into either that
 * value or a thrown exception.
 */
package get.dukan.grocerydelivery.app.data.repository.languageSelection

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection.LanguageSelectionDataSource
import get.dukan.grocerydelivery.app.data.dto.languageSelection.LanguageSelectionDto
import get.dukan.grocerydelivery.app.domain.repository.languageSelection.LanguageSelectionRepository

/**
 * Keeps no state of its own. Each selectLanguage call makes exactly one data source request, and
 * the language string is wrapped without any validation here.
 */
class LanguageSelectionRepositoryImpl(private val languageSelectionDataSource: LanguageSelectionDataSource) :
    LanguageSelectionRepository {

    /**
     * The response maps to a user. Failures rethrow, and a null body throws EmptyBodyException.
     */
    override suspend fun selectLanguage(language: String) = when (val res =
        languageSelectionDataSource.selectLanguage(LanguageSelectionDto(language))) {
        is Result.Success -> res.data?.toUser() ?: throw EmptyBodyException()
        is Result.Error -> throw res.exception
    }


}

/*
 * Loads support pages for the given language and unwraps the data source's Result into a list of
 * domain support pages, throwing on an error result or a null body.
 */
package get.dukan.grocerydelivery.app.data.repository.general

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general.GeneralDataSource
import get.dukan.grocerydelivery.app.domain.repository.general.GeneralRepository

class GeneralRepositoryImpl(
    private val dataSource: GeneralDataSource
) : GeneralRepository {
    override suspend fun getSupportPages(lang: String) = dataSource.getSupportPages(lang)
        .let { result ->
            if (result !is Result.Success) {
                throw (result as Result.Error).exception
            }
            val page = result.data ?: throw EmptyBodyException()
            // The pages sit in the body's data field; an empty list maps to an empty list, not an
            // exception.
            page.data.map { it.toSupportPage() }
        }
}

/*
 * Implements VerticalsDataSource by passing one paged, language-specific verticals request to
 * ApiProvider through safeApiCall and returning its ApiResponse as is.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.verticals

import com.dallevik.core.data.rest.response.safeApiCall
import get.dukan.grocerydelivery.app.data.dto.vertical.VerticalDto
import verticals.VerticalsDataSource
import response.ApiResponse
import response.VerticalsPayload
import api.ApiProvider

class VerticalsDataSourceImpl(private val api: ApiProvider) : VerticalsDataSource {

    /**
     * page may be null and is forwarded unchanged together with language.
     */
    override suspend fun getVerticals(
        page: Int?,
        language: String
    ): ApiResponse<VerticalsPayload<VerticalDto>> {
        return safeApiCall(
            call = { api.getVerticals(page, language) },
            apiNameString = "getVerticals API"
        )
    }
}

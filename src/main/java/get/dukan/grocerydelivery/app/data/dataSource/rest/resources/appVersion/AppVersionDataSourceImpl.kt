/*
 * Version check data source that sends the given DTO through ApiService and gets back an
 * ApiResponse via safeApiResult.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.appVersion

import api.ApiService
import appversion.AppVersionDataSource
import com.dallevik.core.data.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.appVersion.AppVersionDto
import result.ApiResponse

class AppVersionDataSourceImpl(val api: ApiService) : AppVersionDataSource {
    override suspend fun checkVersion(dto: AppVersionDto): ApiResponse<Any> = safeApiResult({ api.checkVersion(dto) }, "checkVersion API")
}

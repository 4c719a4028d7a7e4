/*
 * Asks the version endpoint about the running build and unwraps the reply. A request carrying the
 * current app version plus three fixed strings goes to the data source. A successful body is
 * returned as is, while a failure rethrows its exception and a null body throws
 * EmptyBodyException.
 */
package get.dukan.grocerydelivery.app.data.repository.appVersion

import appinfo.AppInfo
import apiresult.ApiResponse
import appversion.AppVersionRepository
import appversionapi.AppVersionDataSource
import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.data.dto.appVersion.AppVersionDto

class AppVersionRepositoryImpl(
    private val api: AppVersionDataSource
) : AppVersionRepository {
    override suspend fun checkVersion(): Any {
        val appVersionRequestDto = AppVersionDto(
            AppInfo.currentVersion(),
            "customer",
            "android",
            "google"
        )
        // The declared result is Any, so this method fixes no type for the payload it passes back.
        return when (val result = api.fetchVersion(appVersionRequestDto)) {
            is ApiResponse.Success -> result.data ?: throw EmptyBodyException()
            is ApiResponse.Failure -> throw result.exception
        }

    }
}

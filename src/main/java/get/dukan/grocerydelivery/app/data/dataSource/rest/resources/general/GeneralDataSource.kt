/*
 * Contract for loading the support pages of a country code as a Result whose PagingResponse may be
 * null, with no HTTP Response exposed.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.general.SupportPageDto

interface GeneralDataSource {

    /** Get Support Page Details **/
    suspend fun getSupportPages(countryCode: String): Result<PagingResponse<SupportPageDto>?>
}

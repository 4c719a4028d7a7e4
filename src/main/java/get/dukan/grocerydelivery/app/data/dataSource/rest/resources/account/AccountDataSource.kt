/*
 * Contract for loading account data as a Result whose payload type is nullable.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto

interface AccountDataSource {
    suspend fun getAccount(lat: String, lng: String, isoTwoCode: String): Result<LegoResponseDto?>
}

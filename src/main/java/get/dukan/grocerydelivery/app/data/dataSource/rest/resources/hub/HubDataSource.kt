/*
 * Contract for loading hub details as a Result; unlike the home contract, the coordinates arrive
 * already as strings and the country code is required.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto

interface HubDataSource {
    suspend fun getHub(
        verticalId: Int, hubType: String?, isoTwoCode: String, lat: String, addressId: Int?,
        lng: String
    ): Result<LegoResponseDto?>
}

/*
 * Contract for loading home data as a Result; coordinates come in as Double rather than as the
 * strings the request sends.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto

interface HomeDataSource {
    suspend fun getHome(lat: Double?, lng: Double?, addressId: Int?, isoTwoCode: String?): Result<LegoResponseDto?>
}

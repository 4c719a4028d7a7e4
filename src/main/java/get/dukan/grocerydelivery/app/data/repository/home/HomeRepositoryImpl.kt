/*
 * Forwards the location arguments to the data source's getHome and unwraps the Result. A success
 * becomes a lego response via toLegoResponse, while errors and empty bodies reach the caller as
 * exceptions.
 */
package get.dukan.grocerydelivery.app.data.repository.home

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home.HomeDataSource
import get.dukan.grocerydelivery.app.domain.repository.home.HomeRepository

class HomeRepositoryImpl(private val homeDataSource: HomeDataSource) :
    HomeRepository {
    /**
     * All four arguments may be null and are passed on unchecked, in the same order. A null body
     * throws EmptyBodyException, so the caller never receives a null result.
     */
    override suspend fun getHome(
        latitude: Double?,
        longitude: Double?,
        addressId: Int?,
        isoTwoCode: String?
    ) = when (val result =
        homeDataSource.getHome(latitude, longitude, addressId, isoTwoCode)) {
        is Result.Error -> throw result.exception
        is Result.Success -> result.data?.toLegoResponse() ?: throw EmptyBodyException()
    }
}

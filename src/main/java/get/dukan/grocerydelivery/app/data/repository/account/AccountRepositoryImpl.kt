package get.dukan.grocerydelivery.app.data.repository.account

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result

import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account.AccountDataSource
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.repository.account.AccountRepository

class AccountRepositoryImpl(
    private val dataSource: AccountDataSource
) : AccountRepository {
    override suspend fun getAccount(
        lat: String,
        lng: String,
        isoTwoCode: String
    ): LegoResponse {
        // An error throws its exception and a missing body throws EmptyBodyException, so callers
        // can tell a failure from an empty result.
        return when(val response = dataSource.getAccount(lat,lng,isoTwoCode)){
            is Result.Success ->{
                response.data?.toLegoResponse() ?: run {
                    throw EmptyBodyException()
                }
            }
            is Result.Error ->{
                throw response.exception
            }
        }
    }


}

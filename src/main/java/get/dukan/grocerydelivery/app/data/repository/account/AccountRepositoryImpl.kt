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
        // Never throws: an error and a missing body both yield a LegoResponse with two empty lists
        // and null, so callers cannot tell failure from an empty result.
        return when(val response = dataSource.getAccount(lat,lng,isoTwoCode)){
            is Result.Success ->{
                response.data?.toLegoResponse() ?: run {
                    EmptyBodyException()
                    LegoResponse(emptyList(), emptyList(), null)
                }
            }
            is Result.Error ->{
                LegoResponse(emptyList(), emptyList(), null)
            }
        }
    }


}

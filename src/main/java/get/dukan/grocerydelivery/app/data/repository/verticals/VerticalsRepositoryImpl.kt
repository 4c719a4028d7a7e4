/*
 * Fetches verticals from the API and maps each returned entry to a domain VerticalModel, turning
 * any failed response into a thrown exception rather than an empty result.
 */
package get.dukan.grocerydelivery.app.data.repository.verticals

import bb.VerticalsRepository
import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.domain.model.vertical.VerticalModel
import k9.VerticalsApi
import s4.ApiResponse

class VerticalsRepositoryImpl(
    private val api: VerticalsApi
) : VerticalsRepository {
    override suspend fun getVerticals(page: Int?, filter: String?): List<VerticalModel> {
        val response = api.getVerticals(page, filter)

        return when (response) {
            is ApiResponse.Success -> {
                // A success with a null payload is treated as an error (EmptyBodyException), so
                // callers never get an empty list for a missing body.
                response.payload?.let {
                    it.verticals.map { vertical -> vertical.toVertical() }
                } ?: throw EmptyBodyException()
            }
            is ApiResponse.Failure -> throw response.exception
        }
    }
}

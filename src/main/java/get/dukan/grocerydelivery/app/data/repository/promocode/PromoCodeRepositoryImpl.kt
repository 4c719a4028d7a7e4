/*
 * Validates a single promo code and lists a customer's promo codes through the data source,
 * turning each DTO into a domain PromoCode with toPromoCode. Both calls unwrap ApiResponse the
 * same way: failures rethrow their exception and a null success body raises EmptyBodyException.
 */
package get.dukan.grocerydelivery.app.data.repository.promocode

import apiresult.ApiResponse
import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.data.dto.promocode.ValidatePromoCodeRequestDto
import get.dukan.grocerydelivery.app.domain.model.promocode.PromoCode
import promocode.PromoCodeRepository
import promocodeapi.PromoCodeDataSource

class PromoCodeRepositoryImpl(
    private val api: PromoCodeDataSource
) : PromoCodeRepository {

    override suspend fun validatePromoCode(
        promoCode: String, customerId: String
    ): PromoCode {
        val dto = when (val response =
            api.validatePromoCode(ValidatePromoCodeRequestDto(promoCode, customerId))) {
            is ApiResponse.Success -> response.data ?: throw EmptyBodyException()
            is ApiResponse.Failure -> throw response.exception
        }
        return dto.toPromoCode()
    }

    override suspend fun getPromoCodes(customerId: String): List<PromoCode> {
        // An empty items list gives an empty result; only a null payload throws.
        return when (val response = api.fetchPromoCodes(customerId)) {
            is ApiResponse.Success -> response.data?.let { payload ->
                payload.items.map { it.toPromoCode() }
            } ?: throw EmptyBodyException()

            is ApiResponse.Failure -> throw response.exception
        }
    }
}

/*
 * Implements the promo code data source by handing each request to ApiProvider through
 * safeApiCall, tagging it with its own name string and returning the resulting ApiResponse as is.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promocode

import com.dallevik.core.data.rest.response.safeApiCall
import get.dukan.grocerydelivery.app.data.dto.promocode.PromoCodeDto
import get.dukan.grocerydelivery.app.data.dto.promocode.ValidatePromoCodeRequestDto
import promocode.PromoCodeDataSource
import response.ApiResponse
import response.VerticalsPayload
import api.ApiProvider

class PromoCodeDataSourceImpl(private val api: ApiProvider) : PromoCodeDataSource {

    /**
     * A null code is forwarded unchanged to the API call, since no check or default is applied
     * here.
     */
    override suspend fun getPromoCodes(code: String?): ApiResponse<VerticalsPayload<PromoCodeDto>> {
        return safeApiCall(
            call = { api.getPromoCodes(code) },
            apiNameString = "getPromoCodesAPI"
        )
    }

    override suspend fun validatePromoCode(request: ValidatePromoCodeRequestDto): ApiResponse<PromoCodeDto> {
        return safeApiCall(
            call = { api.validatePromoCode(request) },
            apiNameString = "validatePromoCodeAPI"
        )
    }
}

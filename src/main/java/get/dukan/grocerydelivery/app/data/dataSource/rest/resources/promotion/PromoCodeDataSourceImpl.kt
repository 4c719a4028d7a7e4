/*
 * Implements PromotionDataSource by passing each call to api as a lambda into safeApiResult,
 * together with a place string naming the endpoint. The methods keep no state of their own. Each
 * return type is inferred from safeApiResult and must match the Result type declared in
 * PromotionDataSource.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.promotion.ValidatePromotionRequestDto

class PromoCodeDataSourceImpl(val api: PublicApiFunctions) : PromotionDataSource {
    override suspend fun getPromotions(storeId: String) =
        safeApiResult(
            call = { api.getPromotions(storeId) },
            place = "getPromotions API"
        )

    override suspend fun getPromotionSummary(storeId: String) =
        safeApiResult(
            call = { api.getPromotionSummary(storeId) },
            place = "getPromotionSummary API"
        )

    override suspend fun validatePromotion(body: ValidatePromotionRequestDto) =
        safeApiResult(
            call = { api.validatePromotion(body) },
            place = "validatePromotion API"
        )
}

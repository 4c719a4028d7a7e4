package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion

import get.dukan.grocerydelivery.app.data.dto.promotion.ValidatePromotionRequestDto

interface PromotionDataSource {
    suspend fun getPromotions(storeId:String): Any
    suspend fun getPromotionSummary(storeId:String): Any
    suspend fun validatePromotion(body: ValidatePromotionRequestDto): Any
}

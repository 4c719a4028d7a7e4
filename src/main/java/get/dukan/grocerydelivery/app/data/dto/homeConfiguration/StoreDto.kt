/*
 * Maps one store entry of the home configuration JSON, matched by its Gson field names, into the
 * domain Store. Each nested DTO is converted by its own mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Indexes
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store

data class StoreDto(
    @SerializedName("indexes") val indexes: IndexesDto?,
    @SerializedName("info") val info: StoreInfoDto,
    @SerializedName("delivery") val delivery: StoreDeliveryDto,
    @SerializedName("verticals") val verticals: List<StoreVerticalDto>,
    @SerializedName("extra") val extra: StoreExtraDto,
) : HomeContentTypeDto() {
    /**
     * A missing indexes object becomes Indexes(0, 0). Verticals are mapped element by element and
     * keep their order.
     */
    fun toStore() = Store(
        indexes = indexes?.toIndexes() ?: Indexes(0, 0),
        info = info.toStoreInfo(),
        delivery = delivery.toStoreDelivery(),
        verticals = verticals.map(StoreVerticalDto::toStoreVertical),
        extra = extra.toStoreExtra()
    )
}

/*
 * Gson-parsed store whose toStore builds the domain Store by calling each nested DTO's own mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.Indexes
import get.dukan.grocerydelivery.app.domain.model.lego.Store

data class StoreDto(
    @SerializedName("action") val action: String,
    @SerializedName("indexes") val indexes: IndexesDto?,
    @SerializedName("info") val info: StoreInfoDto,
    @SerializedName("delivery") val delivery: StoreDeliveryDto,
    @SerializedName("verticals") val verticals: List<StoreVerticalDto>?,
    @SerializedName("extra") val extra: StoreExtraDto?
) {
    /**
     * Info and delivery are mapped directly; missing indexes default to Indexes(0, 0), missing
     * verticals to an empty list, and a missing extra stays null.
     */
    fun toStore(): Store {
        return Store(
            action = action,
            indexes = indexes?.toIndexes() ?: Indexes(0, 0),
            info = info.toStoreInfo(),
            delivery = delivery.toStoreDelivery(),
            verticals = verticals?.map(StoreVerticalDto::toStoreVertical) ?: emptyList(),
            extra = extra?.toStoreExtra(),
        )
    }
}

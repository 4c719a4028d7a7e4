/*
 * Gson-parsed store name and banner for an order swimlane item, converted to the domain model.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.OrderSwimlaneItemStore

data class OrderSwimlaneItemStoreDto(
    @SerializedName("name") val name: String?,
    @SerializedName("banner") val banner: String?
) {
    /**
     * A null name or banner becomes an empty string in the result.
     */
    fun toOrderSwimlaneItemStore(): OrderSwimlaneItemStore {
        return OrderSwimlaneItemStore(
            name = name.orEmpty(),
            banner = banner.orEmpty()
        )
    }
}

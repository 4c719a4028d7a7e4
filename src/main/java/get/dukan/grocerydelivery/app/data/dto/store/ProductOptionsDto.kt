package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.ProductOption
import k7.b_2

data class ProductOptionsDto(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("price")
    val price: Double?,
) {
    /**
     * A null price stays null rather than becoming zero.
     */
    fun toProductOptions(): ProductOption {
        return ProductOption(
            id,
            name,
            price
        )
    }
}

/*
 * Maps a titled list of stores from JSON, and can stand wherever a HomeContentTypeDto is expected.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StoresCarousel

data class StoresCarouselDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("stores")
    val stores: List<StoreDto>
): HomeContentTypeDto() {
    /**
     * Each store is converted with toStore, keeping the list's order.
     */
    fun toStoresCarousel(): StoresCarousel =
        StoresCarousel(
            title = title,
            stores = stores.map { it.toStore() }
        )
}

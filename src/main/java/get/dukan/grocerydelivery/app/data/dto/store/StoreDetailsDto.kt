/*
 * Maps the Gson-parsed store details response into the domain StoreDetails. Each nested part
 * (info, country, extra and the menus list) is converted by its own DTO's mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails

/**
 * Data class for transferring store details
 */
data class StoreDetailsDto(
    @SerializedName(value = "info") val info: StoreDetailsInfoDto,
    @SerializedName(value = "country") val country: StoreCountryDto,
    @SerializedName(value = "extra") val extra: StoreDetailsExtraDto,
    @SerializedName(value = "menus") val menus: List<StoreDetailsMenuDto>?
) {
    /**
     * A null or absent menus array becomes an empty mutable list, so the domain model never
     * receives null menus. Present entries are mapped in their original order through
     * toStoreDetailsMenu.
     */
    fun toStoreDetails() = StoreDetails(
        info = info.toStoreDetailsInfo(),
        country = country.toStoreCountry(),
        extra = extra.toStoreDetailsExtra(),
        menus = menus?.map { it.toStoreDetailsMenu() }.orEmpty().toMutableList()
    )
}

/*
 * Groups the info, details and configurations objects of one store menu response, and
 * toStoreDetailsMenu builds a single domain StoreDetailsMenu by passing each part through its own
 * DTO converter.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenu

data class StoreDetailsMenuDto(
    @SerializedName("info")
    val info: StoreDetailsMenuInfoDto,
    @SerializedName("details")
    val details: StoreDetailsMenuDetailsDto,
    @SerializedName("configurations")
    val configurations: StoreDetailsMenuConfigurationsDto
) {
    fun toStoreDetailsMenu() = StoreDetailsMenu(
        info = info.toStoreDetailsMenuInfo(),
        details = details.toStoreDetailsMenuDetails(),
        configurations = configurations.toStoreDetailsMenuConfigurations()
    )
}

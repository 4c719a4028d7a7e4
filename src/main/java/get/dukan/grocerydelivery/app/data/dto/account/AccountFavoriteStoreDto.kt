/*
 * Carries one favourite store from the account response and converts it to the domain
 * AccountFavoriteStore, passing the nested delivery block to that DTO's own mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.AccountFavoriteStore

data class AccountFavoriteStoreDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String?,
    @SerializedName("average_ratings") val averageRatings: Double,
    @SerializedName("delivery") val delivery: FavoriteDeliveryDto
) {
    /**
     * The logo may be null and passes through as it is, while delivery is dereferenced directly.
     */
    fun toAccountFavoriteStore(): AccountFavoriteStore = AccountFavoriteStore(
        id = id,
        name = name,
        logo = logo,
        averageRatings = averageRatings,
        delivery = delivery.toFavoriteDelivery()
    )
}

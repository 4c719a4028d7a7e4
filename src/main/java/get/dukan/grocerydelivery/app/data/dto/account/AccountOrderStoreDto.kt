/*
 * Holds a store's name and optional banner, read from JSON by Gson, and copies both unchanged into
 * the domain AccountOrderStore.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.AccountOrderStore

data class AccountOrderStoreDto(
    @SerializedName("name") val name: String,
    @SerializedName("banner") val banner: String?
) {
    fun toAccountOrderStore(): AccountOrderStore {
        return AccountOrderStore(name, banner)
    }
}

/*
 * Carries a prize id and its point description, read from JSON by Gson, and copies both unchanged
 * into the domain AccountPrize model.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.AccountPrize

data class AccountPrizeDto(
    @SerializedName("id") val id: Int,
    @SerializedName("point_description") val pointDescription: String
) {
    fun toAccountPrize(): AccountPrize {
        return AccountPrize(id, pointDescription)
    }
}

/*
 * Gson reads one account screen component entry, and toHomeComponent copies its three fields
 * unchanged into the domain AccountComponent, keeping a null description null.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.AccountComponent

data class AccountComponentDto(
    @SerializedName("component") val component: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?
) {
    fun toHomeComponent(): AccountComponent = AccountComponent(
        component = component,
        title = title,
        description = description
    )
}

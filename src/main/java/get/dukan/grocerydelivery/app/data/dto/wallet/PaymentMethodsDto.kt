/*
 * Reads one payment method from JSON and turns it into the domain PaymentMethods, replacing
 * missing text fields with defaults.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.dallevik.core.enum_.ActiveStatus
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.wallet.PaymentMethods

data class PaymentMethodsDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("status")
    val status: String?,
) {
    /**
     * A null name or title becomes an empty string, and a null status is handed to
     * ActiveStatus.fromValue as an empty string.
     */
    fun toPaymentMethods(): PaymentMethods{
        return  PaymentMethods (
            id = id,
            name = name ?: "",
            title = title ?: "",
            status = ActiveStatus.fromValue(status ?: "")
        )
    }
}

/*
 * Carries the order linked to a wallet history entry and copies its id, vendor name and numeric
 * status unchanged into WalletOrder; the status stays a raw Int.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.wallet.WalletOrder

data class WalletOrderDto(
    @SerializedName("id") val id: Int,
    @SerializedName("vendor_name") val vendorName: String,
    @SerializedName("status") val status: Int,
) {

    fun toWalletOrder(): WalletOrder {

        return WalletOrder(
            id = id,
            vendorName = vendorName,
            status = status,
        )
    }
}

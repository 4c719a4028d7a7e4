/*
 * Holds a voucher code and its info text and maps both unchanged into VoucherInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.VoucherInfo

class VoucherInfoDto(
    @SerializedName("code") val code:String,
    @SerializedName("info_text") val infoText:String
) {
    /**
     * The code comes first, then infoText, in positional order.
     */
    fun toVoucherInfo():VoucherInfo{
        return VoucherInfo(code, infoText)
    }
}

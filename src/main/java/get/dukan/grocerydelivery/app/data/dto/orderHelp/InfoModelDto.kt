/*
 * Gson-bound info payload, an OrderHelpContentModelDto subtype, mapped into InfoContentModel with
 * its image resolved through ResourceImage.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ResourceImage
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.InfoContentModel

class InfoModelDto(
    @SerializedName("image")
    val image: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("buttons")
    val buttons: List<ButtonInfoDto>?
) : OrderHelpContentModelDto() {

    /**
     * A null buttons list yields an empty list, so the domain model always gets a list, and each
     * button is converted in order.
     */
    fun toInfo(): InfoContentModel {
        return InfoContentModel(
            ResourceImage.fromValue(image),
            header,
            body,
            buttons?.map { it.toButtonInfo() } ?: emptyList()
        )
    }
}

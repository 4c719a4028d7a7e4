/*
 * Content variant with an image key, texts and optional buttons, mapped to the domain InfoContent
 * by toInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.orderHelp.OrderHelpItemImage
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.InfoContent

class InfoContentDto(
    @SerializedName("image")
    val image: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("buttons")
    val buttons: List<ButtonInfoDto>?

): OrderHelpContentTypeDto() {

    /**
     * An image string matching no OrderHelpItemImage value becomes UNKNOWN. A null buttons list
     * becomes an empty list, so the domain model always holds a list.
     */
    fun toInfo(): InfoContent {
        return InfoContent(
            image = OrderHelpItemImage.values().find { it.value == image } ?: OrderHelpItemImage.UNKNOWN,
            header = header,
            body = body,
            buttons = buttons?.map { it.toButtonInfo() } ?: emptyList()
        )
    }
}

/*
 * Content variant grouping several info items under one image, mapped to the domain
 * MultiInfoContent.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.orderHelp.OrderHelpItemImage
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.MultiInfoContent

class MultiInfoContentDto(
    @SerializedName("image")
    val image: String,
    @SerializedName("items")
    val items: List<MultiInfoItemDto>
): OrderHelpContentTypeDto() {
    /**
     * An unmatched image string becomes UNKNOWN. Items are converted in order by toMultiInfoItem
     * and, unlike InfoContentDto's buttons, get no null fallback.
     */
    fun toMultiInfo(): MultiInfoContent {
        return MultiInfoContent(
            image = OrderHelpItemImage.values().find { it.value == image } ?: OrderHelpItemImage.UNKNOWN,
            items = items.map { it.toMultiInfoItem() }
        )
    }
}

/*
 * Carries multi-info help content, an image key and a list of items, and maps both into the domain
 * multi-info model.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ResourceImage
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.MultiInfoContentModel

class MultiInfoModelDto(
    @SerializedName("image") val image: String,
    @SerializedName("items") val items: List<MultiInfoItemDto>
) : OrderHelpContentModelDto() {
    /**
     * The image string is resolved through ResourceImage.fromValue, and each item is mapped in its
     * list order.
     */
    fun toMultiInfo() = MultiInfoContentModel(
        ResourceImage.fromValue(image),
        items.map { it.toMultiInfoItem() }
    )
}

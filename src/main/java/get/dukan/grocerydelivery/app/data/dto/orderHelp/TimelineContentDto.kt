/*
 * Reads the timeline variant of OrderHelpContentModelDto and builds a TimeLineContentModel from an
 * optional button and the order info.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.TimeLineContentModel

class TimelineContentDto(
    @SerializedName("button") val button:ButtonInfoDto?,
    @SerializedName("order_info") val orderInfo:OrderInfoDto
):OrderHelpContentModelDto(){
    /**
     * A null button gives a null ButtonInfo, while orderInfo is always converted through
     * toOrderInfo.
     */
    fun toTimeline():TimeLineContentModel{
        return TimeLineContentModel(button?.toButtonInfo(), orderInfo.toOrderInfo())
    }
}

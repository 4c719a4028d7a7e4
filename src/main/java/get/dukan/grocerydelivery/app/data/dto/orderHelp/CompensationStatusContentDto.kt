/*
 * Response content for a compensation status screen, built from optional texts, a button and a
 * nested compensation; unlike the other content variants here, it does not extend
 * OrderHelpContentTypeDto.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CompensationStatusContent

class CompensationStatusContentDto(
    @SerializedName("image")
    val image: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("button")
    val button: ButtonInfoDto,
    @SerializedName("compensation")
    val compensation: CompensationDto

) {

    /**
     * Image, header and body pass through unchanged, nulls included, while button and compensation
     * are converted by their own mappers, toButtonInfo and toCompensation.
     */
    fun toCompensationStatusContent(): CompensationStatusContent {
        return CompensationStatusContent(
            image = image,
            header = header,
            body = body,
            button = button.toButtonInfo(),
            compensation = compensation.toCompensation()
        )
    }

}

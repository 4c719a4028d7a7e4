/*
 * Content variant holding only a header; it extends OrderHelpContentTypeDto and maps to the domain
 * CompensationRequestContent by copying that header.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CompensationRequestContent

class CompensationRequestContentDto(
    @SerializedName("header")
    val header: String
): OrderHelpContentTypeDto() {

    fun toCompensationRequest(): CompensationRequestContent {
        return CompensationRequestContent(
            header = header
        )
    }

}

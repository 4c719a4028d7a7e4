/*
 * Describes an upload section with a header, body, required flag, item-count limits and a button,
 * and converts it into the domain UploadFileContent.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.UploadFileContent

class UploadFileContentDto(
    @SerializedName("header") val header:String,
    @SerializedName("body") val body:String,
    @SerializedName("is_required") val isRequired:Boolean,
    @SerializedName("max_number_of_items") val maxNumberOfItems:Int,
    @SerializedName("min_number_of_items") val minNumberOfItems:Int,
    @SerializedName("button") val button:ButtonInfoDto
) {
    /**
     * The limits are passed as max first, then min. The button goes through toButtonInfo. Nothing
     * here checks that min is no greater than max.
     */
    fun toUploadFileContent():UploadFileContent{
        return UploadFileContent(header, body, isRequired, maxNumberOfItems, minNumberOfItems, button.toButtonInfo())
    }
}

/*
 * Reads the upload-file variant of OrderHelpContentModelDto, which combines a header, an upload
 * section, an input dialog and a button, and maps it to UploadFileModel.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.UploadFileModel

class UploadFileDto(
    @SerializedName("header") val header:String,
    @SerializedName("upload_content") val uploadFileContentDto: UploadFileContentDto,
    @SerializedName("input_content") val inputContentDto: InputDialogModelDto,
    @SerializedName("button") val button:ButtonInfoDto
):OrderHelpContentModelDto(){
    /**
     * Each nested DTO is converted by its own mapper, so UploadFileModel holds only domain
     * objects; none of the three nested fields is null-checked here.
     */
    fun toUploadFile():UploadFileModel{
        return UploadFileModel(header, uploadFileContentDto.toUploadFileContent(),
            inputContentDto.toInputDialog(), button.toButtonInfo())
    }
}

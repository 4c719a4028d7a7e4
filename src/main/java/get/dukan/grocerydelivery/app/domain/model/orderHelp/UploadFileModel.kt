/*
 * Hand-written Parcelable form of upload content, combining a header, upload section, input dialog
 * and button. writeToParcel writes the four fields in a fixed order and createFromParcel reads
 * them back in that same order, so adding, removing or reordering a field means changing both.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class UploadFileModel(
    val header: String,
    val uploadContent: UploadFileContent,
    val inputContent: InputDialogModel,
    val button: ButtonInfo
) : OrderHelpContentModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null markers are written for any field, matching the non-null constructor; on
        // reading, a null header string throws through the !! assertion.
        parcel.writeString(header)
        uploadContent.writeToParcel(parcel, flags)
        inputContent.writeToParcel(parcel, flags)
        button.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UploadFileModel> {
        override fun createFromParcel(parcel: Parcel): UploadFileModel {
            return UploadFileModel(
                parcel.readString()!!,
                parcelableCreator<UploadFileContent>().createFromParcel(parcel),
                parcelableCreator<InputDialogModel>().createFromParcel(parcel),
                parcelableCreator<ButtonInfo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UploadFileModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one selectable vertical (id, name, image, selection flag) and makes it Parcelable by hand
 * so it can be passed in Android bundles. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order.
 */
package get.dukan.grocerydelivery.app.domain.model.vertical

import android.os.Parcel
import android.os.Parcelable

data class VerticalModel(
    val id: Int,
    val name : String,
    val image : String,
    var isSelected: Boolean = false
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
        // The flag is written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<VerticalModel> {
        override fun createFromParcel(parcel: Parcel): VerticalModel {
            // Reads id, name, image, flag in write order; a null string read becomes the text
            // "null" through toString().
            return VerticalModel(
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VerticalModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerticalModel> = Creator()

        /** Builds the entry with id -1 and an empty image. */
        fun getAllVertical(name: String, isSelected: Boolean = true): VerticalModel {
            // isSelected defaults to true here, unlike the constructor's false.
            return VerticalModel(
                id = -1,
                name = name,
                image = "",
                isSelected = isSelected
            )
        }
    }
}

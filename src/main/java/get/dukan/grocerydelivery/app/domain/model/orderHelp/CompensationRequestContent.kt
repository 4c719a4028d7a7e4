/*
 * Order-help content that carries a single header and is written to and read from an Android
 * Parcel by hand, through writeToParcel and the CREATOR companion.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcel
import android.os.Parcelable

class CompensationRequestContent(
    val header: String
) : OrderHelpContentModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CompensationRequestContent> {

        /**
         * Reads back the one string that writeToParcel stored; the !! throws if that slot holds
         * null.
         */
        override fun createFromParcel(parcel: Parcel): CompensationRequestContent =
            CompensationRequestContent(parcel.readString()!!)

        override fun newArray(size: Int): Array<CompensationRequestContent?> =
            arrayOfNulls(size)
    }
}

/*
 * Order-help content with no fields that still writes one int to the Parcel and reads it back, so
 * its parceled form is never empty.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcel
import android.os.Parcelable

class NoContent : OrderHelpContentModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoContent> {

        override fun createFromParcel(parcel: Parcel): NoContent {
            // Reads the marker int so the parcel position stays matched with writeToParcel.
            parcel.readInt()
            return NoContent()
        }

        override fun newArray(size: Int): Array<NoContent?> = arrayOfNulls(size)
    }
}

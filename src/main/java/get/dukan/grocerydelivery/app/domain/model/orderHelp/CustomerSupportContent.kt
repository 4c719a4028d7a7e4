/*
 * Order-help content with an optional header and a required body, parceled by hand as two strings
 * in a fixed order.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcel
import android.os.Parcelable

class CustomerSupportContent(
    val header: String?,
    val body: String
) : OrderHelpContentModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(body)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerSupportContent> {

        /**
         * Reads the strings in the order writeToParcel wrote them; the header may come back null,
         * while the !! makes a null body throw.
         */
        override fun createFromParcel(parcel: Parcel): CustomerSupportContent =
            CustomerSupportContent(parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<CustomerSupportContent?> =
            arrayOfNulls(size)
    }
}

/*
 * Carries a single header string for compensation content and parcels it by hand as that one
 * string. The Parcel constructor asserts the string is non-null with !!, so a null read throws
 * NullPointerException.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcel
import android.os.Parcelable

class CompensationRequestContentModel(
        val header: String
) : OrderHelpContentModel(), Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompensationRequestContentModel> {
            override fun createFromParcel(parcel: Parcel): CompensationRequestContentModel {
                return CompensationRequestContentModel(parcel)
            }

            override fun newArray(size: Int): Array<CompensationRequestContentModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

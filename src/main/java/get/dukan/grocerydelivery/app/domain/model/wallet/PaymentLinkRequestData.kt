/*
 * Carries the fields of a payment link request so they can be written to and rebuilt from an
 * Android Parcel. writeToParcel writes the eleven fields in declaration order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class PaymentLinkRequestData(
    val paymentMethodId: Int,
    val apiKey: String,
    val callbackUrl: String,
    val customerName: String,
    val customerEmail: String,
    val customerMobile: Int,
    val customerReference: Long,
    val displayCurrencyIso: String,
    val invoiceValue: Int,
    val mobileCountryCode: String,
    val userDefinedField: String
) : Parcelable {
    /**
     * Reads must match writeToParcel type for type and in the same sequence, because a Parcel has
     * no field names; swapping two reads would shift every later value. Each !! throws if the
     * parcel holds a null where a string was expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentMethodId)
        parcel.writeString(apiKey)
        parcel.writeString(callbackUrl)
        parcel.writeString(customerName)
        parcel.writeString(customerEmail)
        parcel.writeInt(customerMobile)
        parcel.writeLong(customerReference)
        parcel.writeString(displayCurrencyIso)
        parcel.writeInt(invoiceValue)
        parcel.writeString(mobileCountryCode)
        parcel.writeString(userDefinedField)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentLinkRequestData> {
        override fun createFromParcel(parcel: Parcel): PaymentLinkRequestData {
            return PaymentLinkRequestData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentLinkRequestData?> {
            return arrayOfNulls(size)
        }
    }
}

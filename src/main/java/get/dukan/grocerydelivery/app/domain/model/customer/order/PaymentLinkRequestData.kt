/*
 * Holds the data for a payment link request and moves it across a Parcel. The Parcel carries only
 * values in sequence, so createFromParcel must read the ints, strings and the one long in exactly
 * the order writeToParcel writes them.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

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
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentLinkRequestData> = object : Parcelable.Creator<PaymentLinkRequestData> {
            override fun createFromParcel(parcel: Parcel): PaymentLinkRequestData {
                // Reads in the constructor's parameter order, which matches writeToParcel; every
                // string is asserted non-null with !!, so a null string in the Parcel throws here.
                return PaymentLinkRequestData(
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
                )
            }

            override fun newArray(size: Int): Array<PaymentLinkRequestData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eleven fields in constructor order; customerReference is the only long, so moving
     * it or any other field would shift every later read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(paymentMethodId)
            writeString(apiKey)
            writeString(callbackUrl)
            writeString(customerName)
            writeString(customerEmail)
            writeInt(customerMobile)
            writeLong(customerReference)
            writeString(displayCurrencyIso)
            writeInt(invoiceValue)
            writeString(mobileCountryCode)
            writeString(userDefinedField)
        }
    }
}

/*
 * Carries a cancel request, meaning order info, header, body, selectable reasons, an optional
 * button and a support request type, and parcels it by hand. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them: order info, the two strings, a reason count and
 * the reasons, a button presence flag with the button if present, then the request type.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class CancelRequestModel(
        val orderInfo: OrderInfo,
        val header: String,
        val body: String,
        val reasons: List<ReasonInfo>,
        val button: ButtonInfo?,
        val customerSupportRequestType: String
) : OrderHelpContentModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcelableCreator<OrderInfo>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<ReasonInfo>().also {
                // The range 1..count is empty when count is 0, so no reasons are read.
                for (i in 1..parcel.readInt()) {
                    it.add(parcelableCreator<ReasonInfo>().createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcelableCreator<ButtonInfo>().createFromParcel(parcel),
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        orderInfo.writeToParcel(parcel, flags)
        parcel.writeString(header)
        parcel.writeString(body)
        parcel.writeInt(reasons.size)
        reasons.forEach { it.writeToParcel(parcel, flags) }

        // Writing only the 0 flag with no button data keeps the request type string next in line
        // for the reader.
        if (button == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(customerSupportRequestType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelRequestModel> = object : Parcelable.Creator<CancelRequestModel> {
            override fun createFromParcel(parcel: Parcel): CancelRequestModel {
                return CancelRequestModel(parcel)
            }

            override fun newArray(size: Int): Array<CancelRequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

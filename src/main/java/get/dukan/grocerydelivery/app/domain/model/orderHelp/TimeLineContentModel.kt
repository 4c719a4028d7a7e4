/*
 * Hand-written Parcelable form of timeline content, pairing an optional button with order info.
 * writeToParcel and createFromParcel must keep the same field order: a presence int, the button if
 * present, then the order info, or reading misaligns.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class TimeLineContentModel(
    val button: ButtonInfo?,
    val orderInfo: OrderInfo
) : OrderHelpContentModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for no button, or 1 followed by the button; createFromParcel reads this int
        // first to decide whether to read one.
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }

        orderInfo.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TimeLineContentModel> {
        override fun createFromParcel(parcel: Parcel): TimeLineContentModel {
            return TimeLineContentModel(
                if (parcel.readInt() == 0) null else parcelableCreator<ButtonInfo>().createFromParcel(parcel),
                parcelableCreator<OrderInfo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TimeLineContentModel?> {
            return arrayOfNulls(size)
        }
    }
}

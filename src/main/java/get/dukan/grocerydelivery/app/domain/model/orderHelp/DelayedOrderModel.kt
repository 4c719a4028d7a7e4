/*
 * Represents a delayed-order help step: the order, texts, an optional button and a list of
 * options, flattened to a Parcel by hand. Nested parcelables write themselves inline, the optional
 * button is guarded by a 0/1 flag and the options by a count. createFromParcel must mirror this
 * exact sequence.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

class DelayedOrderModel(
    val orderInfo: OrderInfo,
    val header: String,
    val body: String,
    val button: ButtonInfo?,
    val options: List<DelayedOrderOption>
) : OrderHelpContentModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // OrderInfo goes first because the creator reads it before the strings.
        orderInfo.writeToParcel(dest, flags)
        dest.writeString(header)
        dest.writeString(body)
        // Writing 0 and nothing else for a null button keeps the next int as the options count;
        // for example, a null button with two options writes 0, 2, then both options.
        if (button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            button.writeToParcel(dest, flags)
        }
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DelayedOrderModel> {
        override fun createFromParcel(source: Parcel): DelayedOrderModel {
            return DelayedOrderModel(
                orderInfo = parcelableCreator<OrderInfo>().createFromParcel(source),
                header = source.readString().orEmpty(),
                body = source.readString().orEmpty(),
                button = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ButtonInfo>().createFromParcel(source)
                },
                options = run {
                    val size = source.readInt()
                    val list = ArrayList<DelayedOrderOption>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<DelayedOrderOption>().createFromParcel(source))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<DelayedOrderModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DelayedOrderModel> = Creator()
    }
}

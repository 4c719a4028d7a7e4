/*
 * Order-help content that pairs an image enum, a header, a body and a list of buttons, parceled by
 * hand. writeToParcel stores the enum name, the two strings, then a count followed by each
 * ButtonInfo. createFromParcel must read the same fields in the same order, or every later read
 * would be misaligned.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.dallevik.core.enum_.orderHelp.OrderHelpItemImage

class InfoContent(
    val image: OrderHelpItemImage,
    val header: String,
    val body: String,
    val buttons: List<ButtonInfo>
) : OrderHelpContentModel() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by constant name so that valueOf can restore it; valueOf throws on a
        // name it does not know.
        dest.writeString(image.name)
        dest.writeString(header)
        dest.writeString(body)
        // list size first, then each item
        dest.writeInt(buttons.size)
        buttons.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoContent> {

        override fun createFromParcel(parcel: Parcel): InfoContent =
            InfoContent(
                image = OrderHelpItemImage.valueOf(parcel.readString()!!),
                header = parcel.readString()!!,
                body = parcel.readString()!!,
                buttons = ArrayList<ButtonInfo>().apply {
                    // The range bound calls readInt once, so the count is read before the first
                    // button; a count of 0 gives an empty list.
                    for (i in 0 until parcel.readInt()) {
                        add(parcelableCreator<ButtonInfo>().createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int): Array<InfoContent?> {
            return arrayOfNulls(size)
        }
    }
}

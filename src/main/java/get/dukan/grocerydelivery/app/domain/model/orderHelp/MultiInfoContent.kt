/*
 * Order-help content made of an image enum and a list of MultiInfoItem entries, parceled by hand.
 * The layout is the enum name, then the item count, then each item's own parceled fields.
 * createFromParcel reads them back in that order, using the creator that parcelableCreator looks
 * up for MultiInfoItem.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.dallevik.core.enum_.orderHelp.OrderHelpItemImage

class MultiInfoContent(
    val image: OrderHelpItemImage,
    val items: List<MultiInfoItem>
) : OrderHelpContentModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image.name)
        // list size first, then each item
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MultiInfoContent> {

        override fun createFromParcel(parcel: Parcel): MultiInfoContent =
            MultiInfoContent(
                image = OrderHelpItemImage.valueOf(parcel.readString()!!),
                items = ArrayList<MultiInfoItem>().apply {
                    // The count is read once as the range bound; for 2 stored items it reads 2,
                    // then calls the creator twice.
                    for (i in 0 until parcel.readInt()) {
                        add(parcelableCreator<MultiInfoItem>().createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int): Array<MultiInfoContent?> =
            arrayOfNulls(size)
    }
}

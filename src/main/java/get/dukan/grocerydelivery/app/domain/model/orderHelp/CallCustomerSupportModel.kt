/*
 * Carries support-call content, meaning a header, body, image and list of contacts, and parcels it
 * by hand. writeToParcel writes the fields in a fixed order and the Parcel constructor reads them
 * back in that same order, so both must change together. The image enum travels as its name, and
 * the contacts travel as a count followed by each entry.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dallevik.core.enum_.ResourceImage
import java.util.ArrayList

class CallCustomerSupportModel(
        val header: String?,
        val body: String,
        val image: ResourceImage,
        val contacts: List<ContactInfo>
) : OrderHelpContentModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            ResourceImage.valueOf(parcel.readString()!!),
            ArrayList<ContactInfo>().also { list ->
                for (i in 1..parcel.readInt()) {
                    list.add(parcelableCreator<ContactInfo>().createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(body)
        parcel.writeString(image.name)
        parcel.writeInt(contacts.size)
        contacts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallCustomerSupportModel> {
            override fun createFromParcel(parcel: Parcel): CallCustomerSupportModel {
                return CallCustomerSupportModel(parcel)
            }

            override fun newArray(size: Int): Array<CallCustomerSupportModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

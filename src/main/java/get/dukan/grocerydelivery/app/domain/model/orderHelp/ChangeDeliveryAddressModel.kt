/*
 * Carries change-address content, meaning a header, icon, list of buttons and support request
 * type, and parcels it by hand. writeToParcel and the Parcel constructor share one field order:
 * header, icon name, button count, buttons, then request type. Any new field must be added at the
 * same place in both.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dallevik.core.enum_.ResourceIcon
import java.util.ArrayList

class ChangeDeliveryAddressModel(
        val header: String,
        val icon: ResourceIcon,
        val buttons: List<ButtonInfo>,
        val customerSupportRequestType: String
) : OrderHelpContentModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ResourceIcon.valueOf(parcel.readString()!!),
            ArrayList<ButtonInfo>().also {
                // With 3 stored buttons the range 1..3 reads three ButtonInfo entries; a count of
                // 0 reads none.
                for (i in 1..parcel.readInt()) {
                    it.add(parcelableCreator<ButtonInfo>().createFromParcel(parcel))
                }
            },
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(icon.name)
        parcel.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(customerSupportRequestType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeDeliveryAddressModel> {
            override fun createFromParcel(parcel: Parcel): ChangeDeliveryAddressModel {
                return ChangeDeliveryAddressModel(parcel)
            }

            override fun newArray(size: Int): Array<ChangeDeliveryAddressModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a support screen's optional header, body and list of option entries, and flattens them to
 * and from an Android Parcel by hand. writeToParcel emits header, body, then a count followed by
 * each option; Creator.createFromParcel reads the same fields in the same order, so the two
 * methods must change together. The companion CREATOR is what the Parcelable machinery looks up to
 * rebuild instances.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class CustomerSupportContentModel(
    val header: String?,
    val body: String,
    val customerSupportOptions: List<CustomerSupportOptionInfo>,
) : OrderHelpContentModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeString(body)
        dest.writeInt(customerSupportOptions.size)
        for (option in customerSupportOptions) {
            option.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomerSupportContentModel> {
        override fun createFromParcel(source: Parcel): CustomerSupportContentModel {
            return CustomerSupportContentModel(
                header = source.readString(),
                body = source.readString().orEmpty(),
                customerSupportOptions = run {
                    // The count written before the options sizes the list, and a count of zero
                    // yields an empty list.
                    val size = source.readInt()
                    val list = ArrayList<CustomerSupportOptionInfo>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<CustomerSupportOptionInfo>().createFromParcel(source))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<CustomerSupportContentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSupportContentModel> = Creator()
    }
}

/*
 * Identifies a support request by its integer id and passes it through a Parcel as one int. The
 * writer and the Creator handle only that field, so adding a property means extending both in
 * matching order.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcel
import android.os.Parcelable

class CustomerSupportRequestStatusModel(
    val id: Int,
) : OrderHelpContentModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    class Creator : Parcelable.Creator<CustomerSupportRequestStatusModel> {
        override fun createFromParcel(source: Parcel): CustomerSupportRequestStatusModel {
            return CustomerSupportRequestStatusModel(
                id = source.readInt(),
            )
        }

        /**
         * newArray lets the framework allocate typed arrays with null entries.
         */
        override fun newArray(size: Int): Array<CustomerSupportRequestStatusModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSupportRequestStatusModel> = Creator()
    }
}

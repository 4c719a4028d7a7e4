/*
 * Carries a product-selection step of order help: a header, a button, the products to choose from
 * and a request-type string, all serialized into a Parcel by hand. The write order is header,
 * button, product count and products, then the request type. createFromParcel must read in exactly
 * that order, or every later field is misread.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

class CustomerSupportProductSelectionModel(
    val header: String,
    val button: ButtonInfo,
    val products: List<OrderHelpProduct>,
    val customerSupportRequestType: String,
) : OrderHelpContentModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        // The button writes itself inline with no null marker, matching the unconditional read in
        // the creator.
        button.writeToParcel(dest, flags)
        dest.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(dest, flags)
        }
        dest.writeString(customerSupportRequestType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomerSupportProductSelectionModel> {
        override fun createFromParcel(source: Parcel): CustomerSupportProductSelectionModel {
            return CustomerSupportProductSelectionModel(
                header = source.readString().orEmpty(),
                button = parcelableCreator<ButtonInfo>().createFromParcel(source),
                products = run {
                    val size = source.readInt()
                    val list = ArrayList<OrderHelpProduct>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<OrderHelpProduct>().createFromParcel(source))
                    }
                    list
                },
                customerSupportRequestType = source.readString().orEmpty(),
            )
        }

        override fun newArray(size: Int): Array<CustomerSupportProductSelectionModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSupportProductSelectionModel> = Creator()
    }
}

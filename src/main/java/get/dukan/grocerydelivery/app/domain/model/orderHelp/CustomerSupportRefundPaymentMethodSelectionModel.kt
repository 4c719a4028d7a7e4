/*
 * Models a refund step that shows a header, body, image and button plus an optional list of refund
 * options, and hand-writes its Parcel form. The image enum travels as its constant name and is
 * rebuilt with valueOf. The options list is preceded by a presence flag so that null and empty
 * stay distinct. The writer and the Creator share one field order.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dallevik.core.enum_.ResourceImage

class CustomerSupportRefundPaymentMethodSelectionModel(
    val header: String,
    val body: String,
    val image: ResourceImage,
    val button: ButtonInfo,
    val options: List<RefundOption>?,
) : OrderHelpContentModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeString(body)
        // On read, valueOf throws IllegalArgumentException for any name that is not a current
        // ResourceImage constant.
        dest.writeString(image.name)
        button.writeToParcel(dest, flags)
        // Flag 0 means null and 1 means a list follows; for example, an empty list writes 1 then
        // 0, while null writes only 0.
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomerSupportRefundPaymentMethodSelectionModel> {
        override fun createFromParcel(source: Parcel): CustomerSupportRefundPaymentMethodSelectionModel {
            return CustomerSupportRefundPaymentMethodSelectionModel(
                header = source.readString().orEmpty(),
                body = source.readString().orEmpty(),
                image = ResourceImage.valueOf(source.readString().orEmpty()),
                button = parcelableCreator<ButtonInfo>().createFromParcel(source),
                options = if (source.readInt() == 0.toInt()) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<RefundOption>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<RefundOption>().createFromParcel(source))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<CustomerSupportRefundPaymentMethodSelectionModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSupportRefundPaymentMethodSelectionModel> = Creator()
    }
}

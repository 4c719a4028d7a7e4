/*
 * Carries a checkout's points campaign figures between Android components as a Parcelable.
 * writeToParcel flattens the four fields, and the nested Creator rebuilds them in the same order.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcel
import android.os.Parcelable

data class CheckoutPointCampaign (
    val campaignId: Int,
    val totalPointsToBeEarned: String,
    val totalEarnedPoints: String,
    val banner: String?
) : Parcelable {

    /**
     * This write order is what createFromParcel reads back, so adding or reordering a field means
     * changing both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(campaignId)
        parcel.writeString(totalPointsToBeEarned)
        parcel.writeString(totalEarnedPoints)
        parcel.writeString(banner)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CheckoutPointCampaign> {
        override fun createFromParcel(parcel: Parcel): CheckoutPointCampaign {
            return CheckoutPointCampaign(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckoutPointCampaign?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutPointCampaign> = Creator()
    }

}

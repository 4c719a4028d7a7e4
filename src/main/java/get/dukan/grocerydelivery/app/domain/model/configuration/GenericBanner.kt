/*
 * Carries a banner's status, link, image and display indexes, and flattens them into a Parcel and
 * back. writeToParcel and CREATOR must keep the same field order, since the Parcel holds values
 * but no names.
 */
package get.dukan.grocerydelivery.app.domain.model.configuration

import android.os.Parcel
import android.os.Parcelable
import com.dallevik.core.enum_.ActiveStatus

data class GenericBanner(
    val bannerStatus: ActiveStatus,
    val bannerUrl: String?,
    val bannerImageUrl: String?,
    val bannerDisplayIndexes: List<Int>,
) : Parcelable {
    /**
     * True only for ACTIVE; any other status counts as inactive.
     */
    val isActive: Boolean get() = bannerStatus == ActiveStatus.ACTIVE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(bannerStatus.name)
            writeString(bannerUrl)
            writeString(bannerImageUrl)
            // Size first, then the entries, as read back in createFromParcel
            writeInt(bannerDisplayIndexes.size)
            bannerDisplayIndexes.forEach { writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericBanner> = object : Parcelable.Creator<GenericBanner> {
            override fun createFromParcel(parcel: Parcel): GenericBanner {
                return parcel.run {
                    // Reads fields in write order and rebuilds the list from its size, so a size
                    // of 2 followed by 4 and 7 gives [4, 7]; a status name not in ActiveStatus
                    // throws.
                    GenericBanner(
                        ActiveStatus.valueOf(readString()!!),
                        readString(),
                        readString(),
                        List(readInt()) { readInt() }
                    )
                }
            }

            override fun newArray(size: Int): Array<GenericBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}

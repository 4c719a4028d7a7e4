/*
 * Holds a store's details for an order as a parcelable value; coordinates stay strings, and
 * vendorId and analyticsName stay reassignable.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import com.dallevik.core.enum_.StorePreparationMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderStore(
    val id: String,
    val name: String,
    val image: String?,
    val averageRatings: Double?,
    val contactNumber: String?,
    val lat: String?,
    val lng: String?,
    val address: String?,
    val timezone: String?,
    val preparationMode: StorePreparationMode,
    val countryCode:String,
    var vendorId: Int?,
    var analyticsName: String?
) : Parcelable {

    /**
     * True only when the preparation mode is AUTO; every other mode gives false.
     */
    fun isAutoPreparingStore() = preparationMode == StorePreparationMode.AUTO
}

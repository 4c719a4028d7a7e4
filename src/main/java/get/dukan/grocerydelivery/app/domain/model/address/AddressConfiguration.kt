/*
 * Names one address type and lists its field definitions, parcelable so it can be passed in
 * Android bundles.
 */
package get.dukan.grocerydelivery.app.domain.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressConfiguration(

    val name: String,
    val addressStructure: List<AddressStructureConfiguration>

) : Parcelable

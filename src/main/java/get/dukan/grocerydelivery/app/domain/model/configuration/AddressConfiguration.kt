/*
 * Parcelable address layout: a name plus its list of field configurations, so it can travel
 * between Android components.
 */
package get.dukan.grocerydelivery.app.domain.model.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressConfiguration(
    val name: String,
    val addressStructure: List<AddressStructureConfiguration>
) : Parcelable

/*
 * Parcelable description of one address field; value and error are the only mutable properties,
 * both start as empty strings and can be changed in place.
 */
package get.dukan.grocerydelivery.app.domain.model.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressStructureConfiguration(
    val key: String,
    val type: String,
    val label: String,
    val required: Boolean,
    val visible: Boolean,
    val limit: Int,
    var value: String = "",
    var error: String = ""
) : Parcelable

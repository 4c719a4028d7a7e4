/*
 * Describes one field of an address form and carries its mutable entered value and error text
 * alongside the fixed settings.
 */
package get.dukan.grocerydelivery.app.domain.model.address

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

/*
 * Parcelable product option with a mutable flag marking it selected.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderHelpProductOption(
    val id: String,
    val name: String,
    var isSelected: Boolean = false
) : Parcelable

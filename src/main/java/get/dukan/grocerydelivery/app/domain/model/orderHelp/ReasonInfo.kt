/*
 * Parcelable reason choice; input title and size are nullable, and isSelected is mutable for
 * tracking selection.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ReasonInfo(
    val name: String,
    val type: String,
    val isReasonRequired: Boolean,
    val inputTitle: String?,
    val inputSize: Int?,
    var isSelected: Boolean = false
) : Parcelable

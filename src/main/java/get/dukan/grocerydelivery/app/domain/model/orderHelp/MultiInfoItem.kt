/*
 * One entry of a multi-info list, each with a non-null button.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MultiInfoItem(
    val header: String,
    val body: String,
    val button: ButtonInfo
) : Parcelable

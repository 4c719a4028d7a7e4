/*
 * Parcelable data for one side of a checkout item line: required colour, style and value strings,
 * with optional description, strikethrough and info.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemLineSide(
    val color: String,
    val style: String,
    val value: String,
    val description: String?,
    val descriptionColor: String?,
    val cariUnlimitedLogo: Boolean,
    val strikethrough: String?,
    val strikethroughColor: String?,
    val info: ItemLineInfo?,
) : Parcelable

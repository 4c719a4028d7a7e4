/*
 * A nullable title and description pair, made Parcelable through Parcelize so it can be passed in
 * Bundles.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlimitedMessages(
    val title: String?,
    val description: String?
): Parcelable

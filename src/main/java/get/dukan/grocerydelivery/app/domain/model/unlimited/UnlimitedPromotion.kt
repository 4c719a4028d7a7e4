/*
 * Pairs an optional promotion description with a non-null isApplied flag.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlimitedPromotion(
    val description: String?,
    val isApplied: Boolean
) : Parcelable

/*
 * Parcelable group of verticals with an optional title, so it can travel in a Bundle;
 * viewAllAction defaults to empty when omitted.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceCategory(
    val title: String?,

    val verticals: List<Vertical>,
    val viewAllAction: String = "",
) : Parcelable

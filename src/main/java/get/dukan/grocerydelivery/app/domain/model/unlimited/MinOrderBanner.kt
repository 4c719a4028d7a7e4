/*
 * Parcelable minimum-order banner whose title, description and border color may be null; the
 * remaining color strings are required.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MinOrderBanner(
    val title: String?,
    val description: String?,
    val backgroundColor: String,
    val borderColor: String?,
    val textColor: String,
    val iconColor: String,
    val iconLabelTextColor: String,
    val iconLabelBackgroundColor: String,
) : Parcelable

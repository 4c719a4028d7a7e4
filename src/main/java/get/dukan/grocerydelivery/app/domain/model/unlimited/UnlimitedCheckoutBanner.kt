/*
 * Parcelable title and description pair for a checkout banner.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlimitedCheckoutBanner(
    val title: String,
    val description: String
) : Parcelable

/*
 * Parcelable payment link plus its success redirect URL and an optional failure redirect URL.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    val successRedirectionUrl: String,
    val failureRedirectionUrl: String?,
    val paymentLink: String
) : Parcelable

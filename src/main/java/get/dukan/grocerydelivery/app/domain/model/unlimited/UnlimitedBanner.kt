/*
 * Parcelable banner with numeric id, image URL and optional redirection link.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlimitedBanner(val id: Int, val bannerUrl: String, val redirectionLink: String?) : Parcelable

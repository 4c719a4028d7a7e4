/*
 * Parcelable support page with a required link, an optional slug and title, and an id that
 * defaults to -1.
 */
package get.dukan.grocerydelivery.app.domain.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportPage(
    var id : Int = -1,
    val link : String,
    val slug : String?,
    val title : String?
):Parcelable

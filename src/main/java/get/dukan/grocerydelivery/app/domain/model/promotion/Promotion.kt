/*
 * Promotion record made Parcelable by the @Parcelize-generated implementation, so it can travel in
 * Android bundles and intents.
 */
package get.dukan.grocerydelivery.app.domain.model.promotion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Promotion(
    val id: Int,
    val promoCode: String?,
    val title: String,
    val description: String?,
    val binNumbers: List<String>,
    val infoText: String?,
    val usageType: String?
) : Parcelable

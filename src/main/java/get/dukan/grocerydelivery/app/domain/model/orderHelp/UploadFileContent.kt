/*
 * Parcelable upload section with header, body, required flag, minimum and maximum item counts and
 * optional button.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UploadFileContent(
    val header: String,
    val body: String,
    val isRequired: Boolean,
    val maxNumberOfItems: Int,
    val minNumberOfItems: Int,
    val button: ButtonInfo?
) : Parcelable

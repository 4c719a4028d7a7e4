/*
 * Describes one support contact, with its icon, texts, destination and phone number, made
 * Parcelable by Parcelize with every field required.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import com.dallevik.core.enum_.ActionDestination
import com.dallevik.core.enum_.ResourceIcon
import kotlinx.parcelize.Parcelize

@Parcelize
class ContactInfo(
        val icon: ResourceIcon,
        val header: String,
        val body: String,
        val action: ActionDestination,
        val contactNumber: String
) : Parcelable

/*
 * Describes one button through Parcelize: its label, destination, style and icon, plus an optional
 * timer, contact number and nested help content.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import com.dallevik.core.enum_.ActionDestination
import com.dallevik.core.enum_.ButtonType
import com.dallevik.core.enum_.ResourceIcon
import kotlinx.parcelize.Parcelize

@Parcelize
class ButtonInfo(
        val buttonText: String,
        val buttonAction: ActionDestination,
        val buttonType: ButtonType,
        val timer: Int?,
        val contactNumber: String?,
        val orderHelpContent: OrderHelpContent?,
        val icon: ResourceIcon
) : Parcelable

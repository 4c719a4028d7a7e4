package get.dukan.grocerydelivery.app.presentation.util

import androidx.fragment.app.DialogFragment
import com.mindorks.nybus.NYBus
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.domain.model.vertical.SubVertical

/**
 * Hands the picked sub vertical to the hub behind the sheet on channelId, as the selected Vertical
 * its subscriber takes, and closes the sheet.
 */
fun DialogFragment.navigateWithSelectedSubVertical(
    subVertical: SubVertical,
    channelId: String,
    isFromSubVerticalChannel: Boolean
) {
    if (isFromSubVerticalChannel) {
        NYBus.get().post(
            Vertical(subVertical.id, subVertical.name, subVertical.image, null, subVertical.type, true),
            channelId
        )
    }
    dismiss()
}

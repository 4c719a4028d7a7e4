/*
 * Help content that shows an image, a header, body text and a list of buttons.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import com.dallevik.core.enum_.ResourceImage

import kotlinx.parcelize.Parcelize

@Parcelize
class InfoContentModel(
    val image: ResourceImage,
    val header: String,
    val body: String,
    val buttons: List<ButtonInfo>
) : OrderHelpContentModel()

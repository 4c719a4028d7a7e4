/*
 * Help content that shows one image above a list of items, each with a header, body and button.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import com.dallevik.core.enum_.ResourceImage

import kotlinx.parcelize.Parcelize

@Parcelize
class MultiInfoContentModel(
    val image: ResourceImage,
    val items: List<MultiInfoItem>
) : OrderHelpContentModel()

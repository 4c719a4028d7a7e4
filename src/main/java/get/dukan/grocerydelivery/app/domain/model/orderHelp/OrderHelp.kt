/*
 * Describes one order-help item by id, name, content type, slug and OrderHelpContent payload;
 * data-class equality compares all five fields.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.enum_.orderHelp.OrderHelpItemSlugs

data class OrderHelp(
    val id: Int,
    val name: String,
    val type: OrderHelpContentType,
    val slug: OrderHelpItemSlugs,
    val content: OrderHelpContent
)

/*
 * Sealed base shared by the help content DTOs, so a when over its subclasses can be exhaustive.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

sealed class OrderHelpContentTypeDto()

/*
 * Common parent of each help content payload DTO that the content mapper casts to.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

sealed class OrderHelpContentModelDto

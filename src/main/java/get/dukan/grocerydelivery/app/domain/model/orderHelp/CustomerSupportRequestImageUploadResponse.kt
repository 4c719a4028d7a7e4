/*
 * Wraps a single image name string; no parsing or validation happens here.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

class CustomerSupportRequestImageUploadResponse(
    val imageName: String,
)

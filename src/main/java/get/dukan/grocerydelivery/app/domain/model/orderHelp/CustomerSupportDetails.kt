/*
 * Immutable support contact record; as a data class it compares by value.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

data class CustomerSupportDetails(
    val id: Int,
    val phoneNumber: String,
    val countryName: String,
    val countryFlag: String?,
    val businessHours: String?,
)

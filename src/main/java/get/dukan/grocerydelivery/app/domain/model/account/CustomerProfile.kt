/*
 * Holds a customer's name, phone number and email as mutable strings.
 */
package get.dukan.grocerydelivery.app.domain.model.account

data class CustomerProfile(
    var name: String,
    var phoneNumber: String,
    var email: String,
)

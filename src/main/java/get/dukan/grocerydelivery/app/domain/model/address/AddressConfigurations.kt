/*
 * Wraps all the available address type configurations as one list value.
 */
package get.dukan.grocerydelivery.app.domain.model.address

data class AddressConfigurations(

    val addressTypes: List<AddressConfiguration>

)

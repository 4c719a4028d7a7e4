/*
 * Domain form of the device token the server returns; the token may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.auth

data class DeviceToken(val token: String?)

/*
 * Carries one URL string, held as creditCardScriptUrl, in an immutable data class.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

data class SessionScripts(
    val creditCardScriptUrl: String

)

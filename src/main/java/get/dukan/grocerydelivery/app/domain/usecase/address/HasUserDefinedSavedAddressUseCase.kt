/*
 * Declares a use-case class that takes no constructor arguments and defines no members.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

class HasUserDefinedSavedAddressUseCase(

) {

}

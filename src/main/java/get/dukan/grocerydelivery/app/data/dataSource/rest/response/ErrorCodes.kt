/*
 * Declares ErrorCodes as a class with no members.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.response

class ErrorCodes {

}

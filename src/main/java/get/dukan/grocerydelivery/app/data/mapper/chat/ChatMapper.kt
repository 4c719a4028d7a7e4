/*
 * Declares a mapper class that has no members or behaviour.
 */
package get.dukan.grocerydelivery.app.data.mapper.chat

class ChatMapper {
}

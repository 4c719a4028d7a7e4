/*
 * Holds the AI assistant setting: a plain enabled flag and an optional action.
 */
package get.dukan.grocerydelivery.app.domain.model.configuration

data class AiAssistant(
    val isEnabled: Boolean,
    val action: String?
)

/*
 * AI assistant settings: a required enable flag and action, plus an optional hint.
 */
package get.dukan.grocerydelivery.app.domain.model.configuration

data class AiAssistantConfigurations(
    val enable: Boolean,
    val action: String,
    val hint: String?
)

/*
 * Holds an external app's url, name and optional config text.
 */
package get.dukan.grocerydelivery.app.domain.model.integrations

data class ExternalAppConfiguration(
    var url: String,
    var name: String,
    var config: String?
)

/*
 * Two payment method states, each given a lowercase string value.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

enum class PaymentMethodEmbeddedStatus(value: String) {
    NOT_EMBEDDED("not_embedded"),
    EMBEDDED("embedded")
}

/*
 * Pairs a help option's slug with its display name; unlike the other models here, it is not
 * Parcelable.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

data class OrderHelpOption(
    val slug: String,
    val name: String
)

/*
 * Holds one ordered product as a parcelable value, with its variant and chosen options nested
 * inside, and builds display text from them.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProduct(
    val id: String,
    val name: String,
    val orderProductId: String,
    val quantity: Int,
    val unitPrice: Double,
    val totalPrice: Double,
    val categoryId: String?,
    val specialRequest: String?,
    val image: String?,
    val variant: OrderProductVariant,
) : Parcelable {

    /**
     * Blank or whitespace-only requests count as absent, the same as null.
     */
    fun hasSpecialRequest(): Boolean {
        return !specialRequest.isNullOrBlank()
    }

    /**
     * Joins the variant name with each option name: variant Large with options Cheese and Olives
     * gives "Large, Cheese, Olives", and no options gives just "Large".
     */
    fun getProductVariantOptionsDescription(): String {
        return buildString {
            append(variant.name)
            variant.options.forEach {
                append(", ${it.name}")
            }
        }
    }
}

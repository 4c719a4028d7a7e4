/*
 * Parcelable product variant holding its options. isSelected is a var starting false, so selection
 * is changed on the instance itself.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHelpProductVariant(
        val id: String,
        val name: String,
        val orderProductId: String,
        val options: List<OrderHelpProductOption>,
        var isSelected: Boolean = false
) : Parcelable

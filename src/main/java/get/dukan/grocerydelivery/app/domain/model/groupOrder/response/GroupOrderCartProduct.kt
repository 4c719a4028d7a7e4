/*
 * Holds one product line in a group order cart and derives display flags from it, plus a readable
 * description built from its variant name and selected option names.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import com.dallevik.core.util.LangHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderCartProduct(
    val id: String,
    val name: String,
    val analyticsName: String?,
    val quantity: Int,
    val specialRequest: String?,
    val totalPriceAfterDiscount: Double,
    val totalPrice: Double?,
    val unitPrice: Double,
    val image: String?,
    val variant: GroupOrderCartProductVariant,
    val optionGroups: List<GroupOrderCartProductOptionGroup>,
    val maximumOrderQuantity: Int = 0,
    val menuId: Int,
) : Parcelable {
    fun hasSpecialRequest(): Boolean = specialRequest.isNullOrBlank().not()
    fun isSingleItem() = quantity == 1
    /**
     * A discount is shown only when totalPrice is present, nonzero and different from
     * totalPriceAfterDiscount; for example, 10.0 against 8.0 gives true, while 10.0 against 10.0
     * gives false.
     */
    fun hasDiscount() =
        (totalPrice == null || totalPrice == 0.0 || totalPrice == totalPriceAfterDiscount).not()

    fun hasDescription() = variant.name.isBlank().not() || optionGroups.isEmpty().not()

    fun getProductDescription(): String {
        val stringBuilder = StringBuilder()
        // The separator switches to '،' when LangHelper.isArabic() is true.
        val presenter = if (LangHelper.isArabic()) '،' else ','
        stringBuilder.append(this.variant.name)
        // Each option name is added after a separator and a space, so a blank variant name leaves
        // a leading separator that the trimming loop below removes.
        optionGroups.forEach { optionGroup ->
            optionGroup.options.forEach { option ->
                stringBuilder.append("$presenter ")
                stringBuilder.append(option.name)
            }
        }
        fun isWhitespace(c: Char): Boolean {
            return c.code == presenter.code ||
                c == ' '
        }
        var startIndex = 0
        var endIndex = stringBuilder.length - 1
        var startFound = false
        // Trims separators and spaces from both ends, first moving the start right and then the
        // end left, so ", Cheese, " becomes "Cheese"; a string made only of separators and spaces
        // comes out empty.
        while (startIndex <= endIndex) {
            val index = if (!startFound) startIndex else endIndex
            val match = isWhitespace(stringBuilder[index])
            if (!startFound) {
                if (!match) startFound = true else startIndex += 1
            } else {
                if (!match) break else endIndex -= 1
            }
        }
        return stringBuilder.subSequence(startIndex, endIndex + 1).toString()
    }
}

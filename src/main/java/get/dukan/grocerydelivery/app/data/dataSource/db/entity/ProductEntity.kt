/*
 * Stores one cart line as a Room entity and derives prices, totals and a readable description from
 * it. Line totals multiply the unit or discounted price by quantity, and the list extensions add
 * those up over a cart. The description joins the variant name and the selected option names with
 * a language-dependent comma, going one nesting level down.
 */
package get.dukan.grocerydelivery.app.data.dataSource.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dallevik.core.util.LangHelper

import timber.log.Timber

@Entity
data class ProductEntity(
	@PrimaryKey
	val id: Long,
	val productId: String,
	val storeId: String,
	val name: String,
	val analyticsName: String?,
	val quantity: Int,

	val imageUrl: String,

	val variantId: String,

	val variantName: String,

	val optionGroups: MutableList<OptionGroupEntity>,

	val price: Double,

	val priceAfterDiscount: Double,

	val categoryId: String?,

	val subCategoryId: String?,

	val hasVariants: Boolean,

	val storeName: String,

	val specialRequest: String?,

	val maximumOrderQuantity: Int,

	val menuId: Int,

	val status : String? = null

) {

	/**
	 * Any difference counts, including a discounted price above the list price.
	 */
	fun hasDiscount() = price != priceAfterDiscount

	/**
	 * Example: price 2.5 with quantity 4 gives 10.0.
	 */
	fun getTotalPrice(): Double {
		return price * quantity
	}

	fun getTotalPriceAfterDiscount(): Double {
		return priceAfterDiscount * quantity
	}

	fun hasDescription(): Boolean {
		return hasVariants || optionGroups.isNotEmpty()
	}

	/**
	 * The variant name comes first only when the product has variants, and each option adds a
	 * comma, a space and its name, so the text can start with a stray comma that the trim below
	 * removes.
	 */
	fun getProductDescription(): String {
		val description = StringBuilder()
		if (hasVariants) description.append(variantName)
		for (optionGroup in optionGroups) {
			// A failure inside one group is logged, and the remaining groups are still added.
			try {
				for (option in optionGroup.options) {
					description.append(comma()).append(" ").append(option.optionName)
					appendNestedOptions(option.nestedOptionGroups, description)
				}
			} catch (e: java.lang.Exception) {
				Timber.e(e)
			}
		}
		//Trim operation
		var start = 0
		var end = description.length - 1
		var startTrimmed = false
		// Start moves past leading commas and spaces, then end moves back past trailing ones; for
		// ", Cheese, " start stops on C and end on the last e.
		while (start <= end) {
			val curr = description[if (startTrimmed) end else start]
			val currIsTrimmable = curr == comma() || curr == ' '
			if (!startTrimmed) {
				if (currIsTrimmable)
					start++
				else
					startTrimmed = true
			} else {
				if (currIsTrimmable)
					end--
				else
					break
			}
		}
		// When every character is trimmable, or the builder is empty, start ends at end + 1 and
		// the result is empty.
		return description.subSequence(start, end + 1).toString()
	}

	private fun comma() = if (LangHelper.isArabic()) '،' else ','

	// Appends the options of one level of nested option groups
	private fun appendNestedOptions(
		nestedOptionGroups: MutableList<OptionGroupEntity>?,
		description: StringBuilder
	): StringBuilder {
		// A null list adds nothing, and deeper groups inside these are not visited.
		nestedOptionGroups?.let {
			for (optionGroup in it) {
				for (option in optionGroup.options) {
					description.append(comma()).append(" ").append(option.optionName)
				}
			}
		}
		return description
	}

	//Whether the given product has identical Variant and Option selections as this product's
	fun hasIdenticalVariantAndOptions(product: ProductEntity): Boolean {
		if (variantId != product.variantId) return false
		// Checking containment both ways ignores group order and duplicate groups. Within each
		// group, data-class equality requires the options to match in the same order, with equal
		// prices and quantities.
		return optionGroups.containsAll(product.optionGroups) && product.optionGroups.containsAll(
			optionGroups
		)
	}

	fun isSingleItem(): Boolean {
		return quantity == 1
	}

	companion object {

		/**
		 * Sums discounted line totals and quantities in one pass; an empty list reports 0.0 and 0.
		 */
		fun List<ProductEntity>.getProductsTotalPriceAndQuantity(
			callback: (totalPrice: Double, totalQuantity: Int) -> Unit
		) {
			var totalQuantity = 0
			var totalPrice = 0.0
			for (product in this) {
				totalPrice += product.getTotalPriceAfterDiscount()
				totalQuantity += product.quantity
			}
			callback.invoke(totalPrice, totalQuantity)
		}

		fun List<ProductEntity>.getCumulativeQuantity(): Int {
			var quantity = 0
			for (product in this) {
				quantity += product.quantity
			}
			return quantity
		}
	}

	fun hasSpecialRequest(): Boolean {
		// A request of only whitespace counts as none.
		return !specialRequest.isNullOrBlank()
	}
}

/*
 * Holds one chosen option with its price, count and any nested option groups.
 */
package get.dukan.grocerydelivery.app.data.dataSource.db.entity

data class OptionEntity(

	val optionId: String ,

	val optionName: String,

	val optionPrice: Double,

	val quantity: Int,

	val nestedOptionGroups: MutableList<OptionGroupEntity>
)

/*
 * Groups chosen options under one id; each option may nest further groups.
 */
package get.dukan.grocerydelivery.app.data.dataSource.db.entity

data class OptionGroupEntity(

	val optionGroupId : String,

	val options : MutableList<OptionEntity>

)

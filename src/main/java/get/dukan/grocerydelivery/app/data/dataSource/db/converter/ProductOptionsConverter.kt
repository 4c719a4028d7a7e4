/*
 * Turns a list of option groups into a JSON string and back with Gson, so Room can keep the whole
 * list in one TEXT column.
 */
package get.dukan.grocerydelivery.app.data.dataSource.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionGroupEntity

class ProductOptionsConverter {

    @TypeConverter
    fun fromProductOptions(productOptions: List<OptionGroupEntity>): String {
        val type = object : TypeToken<List<OptionGroupEntity>>() {}.type
        return Gson().toJson(productOptions, type)
    }

    @TypeConverter
    fun toProductOptions(productOptions: String): List<OptionGroupEntity> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds OptionGroupEntity
        // objects instead of untyped maps.
        val listType = object : TypeToken<List<OptionGroupEntity>>() {}.type
        return Gson().fromJson(productOptions, listType)
    }
}

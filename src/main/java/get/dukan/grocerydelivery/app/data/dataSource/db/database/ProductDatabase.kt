/*
 * Declares the Room database with one table, product_table, at schema version 19, registering
 * ProductOptionsConverter for its list column and offering a shared holder for a single instance.
 */
package get.dukan.grocerydelivery.app.data.dataSource.db.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import get.dukan.grocerydelivery.app.data.dataSource.db.converter.ProductOptionsConverter
import get.dukan.grocerydelivery.app.data.dataSource.db.dao.ProductDao
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity

@Database(entities = [ProductEntity::class], version = 19, exportSchema = true)
@TypeConverters(ProductOptionsConverter::class)
abstract class ProductDatabase : RoomDatabase() {
    abstract fun productDao(): ProductDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: ProductDatabase? = null
        @JvmField
        val lock = Any()

        @JvmField
        val MIGRATION_15_16 = object : Migration(15, 16) {
            // Existing rows get -1 in the new column, because SQLite needs a default value when a
            // NOT NULL column is added.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new column
                database.execSQL("ALTER TABLE product_table ADD COLUMN maximumOrderQuantity INTEGER NOT NULL DEFAULT -1")
            }
        }

    }
}

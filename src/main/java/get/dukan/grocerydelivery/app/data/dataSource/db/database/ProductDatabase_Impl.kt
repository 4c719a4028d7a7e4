/*
 * Supplies Room with what ProductDatabase needs at runtime: an open delegate that creates, drops
 * and checks product_table, an invalidation tracker that watches the table, and a lazily built
 * DAO. When the file is opened, Room uses the delegate's version 19 and hash strings to decide
 * whether to create tables, migrate or validate. onValidateSchema then compares the live table
 * with the expected columns, and onOpen starts the invalidation tracking that lets the DAO's flows
 * emit again after writes.
 */
package get.dukan.grocerydelivery.app.data.dataSource.db.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import get.dukan.grocerydelivery.app.data.dataSource.db.dao.ProductDao
import get.dukan.grocerydelivery.app.data.dataSource.db.dao.ProductDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "ReplaceJavaStaticMethodWithKotlinAnalog"])
public class ProductDatabase_Impl : ProductDatabase() {
    /**
     * lazy builds the DAO on first use, and with its default synchronized mode only once, so every
     * productDao() call returns the same ProductDao_Impl.
     */
    private val productDaoLazy: Lazy<ProductDao> = lazy { ProductDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(19,
                "f77c31d067c132056ed3ed4a5161890d", "025e6d58975501e61fe4b8d07be47b8e") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // The column types and NOT NULL flags here must match both the insert adapter in
                // ProductDao_Impl and the columns listed in onValidateSchema; IF NOT EXISTS leaves
                // an existing table untouched.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `name` TEXT NOT NULL, `analyticsName` TEXT, `quantity` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `variantId` TEXT NOT NULL, `variantName` TEXT NOT NULL, `optionGroups` TEXT NOT NULL, `price` REAL NOT NULL, `priceAfterDiscount` REAL NOT NULL, `categoryId` TEXT, `subCategoryId` TEXT, `hasVariants` INTEGER NOT NULL, `storeName` TEXT NOT NULL, `specialRequest` TEXT, `maximumOrderQuantity` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `status` TEXT)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Writes the identity hash, the same string passed first to RoomOpenDelegate, into
                // room_master_table; the fixed id together with INSERT OR REPLACE keeps one row
                // for it.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f77c31d067c132056ed3ed4a5161890d')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                // Drops only product_table and leaves room_master_table in place.
                connection.execSQL("DROP TABLE IF EXISTS `product_table`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Starts invalidation tracking on this connection, which createFlow in the DAO
                // relies on to run its queries again.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes full-text-search sync triggers before any migration runs.
                dropFtsSyncTriggers(connection)
            }

            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // Each Column entry gives the name, the type, the NOT NULL flag, the primary-key
                // position (1 for id, 0 otherwise) and no default value; together they must
                // describe what createAllTables builds.
                val _columnsProductTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsProductTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("productId", TableInfo.Column("productId", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("storeId", TableInfo.Column("storeId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("analyticsName", TableInfo.Column("analyticsName", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("variantId", TableInfo.Column("variantId", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("variantName", TableInfo.Column("variantName", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("optionGroups", TableInfo.Column("optionGroups", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("price", TableInfo.Column("price", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("priceAfterDiscount", TableInfo.Column("priceAfterDiscount",
                        "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("subCategoryId", TableInfo.Column("subCategoryId", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("hasVariants", TableInfo.Column("hasVariants", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("storeName", TableInfo.Column("storeName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("specialRequest", TableInfo.Column("specialRequest", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("maximumOrderQuantity",
                        TableInfo.Column("maximumOrderQuantity", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("menuId", TableInfo.Column("menuId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsProductTable.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Empty sets mean the expected table has no foreign keys or indices.
                val _foreignKeysProductTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesProductTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoProductTable: TableInfo = TableInfo("product_table", _columnsProductTable,
                        _foreignKeysProductTable, _indicesProductTable)
                // Reads the actual shape of the table from the open database through SQLite's
                // table metadata.
                val _existingProductTable: TableInfo = read(connection, "product_table")
                // A mismatch makes validation fail, and the message lists the expected and found
                // definitions side by side.
                if (!_infoProductTable.equals(_existingProductTable)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                                |product_table(get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity).
                                | Expected:
                                |""".trimMargin() + _infoProductTable + """
                                | Found:
                                |""".trimMargin() + _existingProductTable)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only product_table is tracked, with no shadow tables or views, and this is the name the
        // DAO's createFlow calls subscribe to.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_table")
    }

    public override fun clearAllTables() {
        // No foreign keys are declared, so false skips foreign-key handling while product_table,
        // the only table, is emptied.
        super.performClear(false, "product_table")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // ProductDao needs no externally supplied converters, as
        // ProductDao_Impl.getRequiredConverters() reports.
        _typeConvertersMap.put(ProductDao::class, ProductDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No automatic migrations are declared, so this method and createAutoMigrations both return
     * empty collections, and any schema step has to come from a manual Migration such as
     * MIGRATION_15_16.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf<KClass<out AutoMigrationSpec>>()

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

    /**
     * Returns the single DAO built by productDaoLazy.
     */
    public override fun productDao(): ProductDao = productDaoLazy.value
}

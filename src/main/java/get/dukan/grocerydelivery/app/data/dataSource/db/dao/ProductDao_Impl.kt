/*
 * Implements ProductDao against product_table by running each query on a connection taken from the
 * Room database. Observed reads go through createFlow, which re-runs the query and emits a fresh
 * result whenever product_table is written. One-shot reads and every write go through
 * performBlocking or performSuspending, and performSuspending suspends the caller instead of
 * blocking it. Every full-row read maps columns by name into ProductEntity and turns the
 * optionGroups JSON back into a list with the shared ProductOptionsConverter. Inserts use a single
 * INSERT OR REPLACE adapter built in init, all writes run in a transaction on a writable
 * connection, and one-shot reads run on a read-only connection without one.
 */
package get.dukan.grocerydelivery.app.data.dataSource.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import get.dukan.grocerydelivery.app.data.dataSource.db.converter.ProductOptionsConverter
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionGroupEntity
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Internal to the module; ProductDatabase_Impl builds one instance lazily and returns it from
 * productDao(), so callers share this object along with its converter and insert adapter.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class ProductDao_Impl(
    __db: RoomDatabase,
) : ProductDao {
    /**
     * The database that every query here runs on; connections, transactions and invalidation
     * tracking all come from it.
     */
    private val __db: RoomDatabase

    /**
     * One converter instance serves every read and every insert; it has no fields, so calls from
     * different flows share no mutable state through it.
     */
    private val __productOptionsConverter: ProductOptionsConverter = ProductOptionsConverter()

    /**
     * Built once in init and reused by insert(); it supplies the INSERT OR REPLACE text and binds
     * an entity's fields into it.
     */
    private val __insertAdapterOfProductEntity: EntityInsertAdapter<ProductEntity>

    /**
     * Assigns the two vals declared above, which then stay fixed for the life of the DAO.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfProductEntity =
            object : EntityInsertAdapter<ProductEntity>() {
                // The order of this column list fixes the parameter positions that bind() uses: id
                // is 1, optionGroups is 10 and status is 20. nullif(?, 0) turns an id of 0 into
                // NULL, and SQLite then gives the row the next AUTOINCREMENT id. Any other id
                // replaces the row that already holds it, or is inserted under that id. For
                // example, an entity with id 0 gets a fresh id, while one with id 7 overwrites row
                // 7.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `product_table` (`id`,`productId`,`storeId`,`name`,`analyticsName`,`quantity`,`imageUrl`,`variantId`,`variantName`,`optionGroups`,`price`,`priceAfterDiscount`,`categoryId`,`subCategoryId`,`hasVariants`,`storeName`,`specialRequest`,`maximumOrderQuantity`,`menuId`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: ProductEntity,
                ) {
                    // The id is bound as given; the nullif in the SQL, not this line, decides
                    // whether a new id is drawn.
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.productId)
                    statement.bindText(3, entity.storeId)
                    statement.bindText(4, entity.name)
                    // Each nullable field is copied to a local once, then bound as NULL or as
                    // text; the table allows NULL only in analyticsName, categoryId,
                    // subCategoryId, specialRequest and status.
                    val _tmpAnalyticsName: String? = entity.analyticsName
                    if (_tmpAnalyticsName == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpAnalyticsName)
                    }
                    // Int fields are widened to Long because SQLite integers are 64-bit; the reads
                    // below narrow them back with toInt().
                    statement.bindLong(6, entity.quantity.toLong())
                    statement.bindText(7, entity.imageUrl)
                    statement.bindText(8, entity.variantId)
                    statement.bindText(9, entity.variantName)
                    // The list is stored as one JSON string, and an empty list is written as []
                    // rather than NULL, which the NOT NULL optionGroups column needs.
                    val _tmp: String =
                        __productOptionsConverter.fromProductOptions(entity.optionGroups)
                    statement.bindText(10, _tmp)
                    statement.bindDouble(11, entity.price)
                    statement.bindDouble(12, entity.priceAfterDiscount)
                    val _tmpCategoryId: String? = entity.categoryId
                    if (_tmpCategoryId == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpCategoryId)
                    }
                    val _tmpSubCategoryId: String? = entity.subCategoryId
                    if (_tmpSubCategoryId == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmpSubCategoryId)
                    }
                    // SQLite has no boolean type, so true is stored as 1 and false as 0, which is
                    // what the hasVariants = 1 queries match.
                    val _tmp_1: Int = if (entity.hasVariants) 1 else 0
                    statement.bindLong(15, _tmp_1.toLong())
                    statement.bindText(16, entity.storeName)
                    val _tmpSpecialRequest: String? = entity.specialRequest
                    if (_tmpSpecialRequest == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindText(17, _tmpSpecialRequest)
                    }
                    statement.bindLong(18, entity.maximumOrderQuantity.toLong())
                    statement.bindLong(19, entity.menuId.toLong())
                    val _tmpStatus: String? = entity.status
                    if (_tmpStatus == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpStatus)
                    }
                }
            }
    }

    /**
     * Emits the productId of each row that has hasVariants set, and emits again every time
     * product_table changes; the same productId appears more than once when several such rows
     * share it.
     */
    override fun getProductIdsWithVariants(): Flow<List<String>> {
        val _sql: String = "SELECT productId FROM product_table WHERE hasVariants = 1"
        // The false argument runs the query outside a transaction, and the table list tells the
        // invalidation tracker which table's writes should trigger a re-run.
        return createFlow(
            __db,
            false,
            arrayOf("product_table"),
        ) { _con ->
            _con.prepare(_sql).use { _stmt ->
                val _result: MutableList<String> = mutableListOf()
                // step() moves to the next row and returns false after the last one, so an empty
                // table yields an empty list, not null.
                while (_stmt.step()) {
                    val _item: String
                    // Column 0 is productId, the only column selected, and it is declared NOT
                    // NULL, so it is read without an isNull check.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * Emits every row with the newest id first, and emits again after any write to product_table,
     * including writes made through this class's blocking methods.
     */
    override fun getAllProducts(): Flow<List<ProductEntity>> {
        val _sql: String = "SELECT * FROM product_table ORDER BY id DESC"
        return createFlow(
            __db,
            false,
            arrayOf("product_table"),
        ) { _con ->
            _con.prepare(_sql).use { _stmt ->
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                // Indexes are looked up by column name, so the column order of SELECT * does not
                // matter; getColumnIndexOrThrow fails the query if a column is absent.
                val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
                val _cursorIndexOfStoreId: Int = getColumnIndexOrThrow(_stmt, "storeId")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAnalyticsName: Int = getColumnIndexOrThrow(_stmt, "analyticsName")
                val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _cursorIndexOfVariantId: Int = getColumnIndexOrThrow(_stmt, "variantId")
                val _cursorIndexOfVariantName: Int = getColumnIndexOrThrow(_stmt, "variantName")
                val _cursorIndexOfOptionGroups: Int = getColumnIndexOrThrow(_stmt, "optionGroups")
                val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                val _cursorIndexOfPriceAfterDiscount: Int =
                    getColumnIndexOrThrow(_stmt, "priceAfterDiscount")
                val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
                val _cursorIndexOfSubCategoryId: Int = getColumnIndexOrThrow(_stmt, "subCategoryId")
                val _cursorIndexOfHasVariants: Int = getColumnIndexOrThrow(_stmt, "hasVariants")
                val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_stmt, "storeName")
                val _cursorIndexOfSpecialRequest: Int = getColumnIndexOrThrow(_stmt, "specialRequest")
                val _cursorIndexOfMaximumOrderQuantity: Int =
                    getColumnIndexOrThrow(_stmt, "maximumOrderQuantity")
                val _cursorIndexOfMenuId: Int = getColumnIndexOrThrow(_stmt, "menuId")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _result: MutableList<ProductEntity> = mutableListOf()
                // Each pass builds one ProductEntity from the current row before step() moves on.
                while (_stmt.step()) {
                    val _item: ProductEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpProductId: String
                    _tmpProductId = _stmt.getText(_cursorIndexOfProductId)
                    val _tmpStoreId: String
                    _tmpStoreId = _stmt.getText(_cursorIndexOfStoreId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    // Nullable columns are checked with isNull first, so a stored NULL comes back
                    // as Kotlin null instead of being read as text.
                    val _tmpAnalyticsName: String?
                    if (_stmt.isNull(_cursorIndexOfAnalyticsName)) {
                        _tmpAnalyticsName = null
                    } else {
                        _tmpAnalyticsName = _stmt.getText(_cursorIndexOfAnalyticsName)
                    }
                    val _tmpQuantity: Int
                    // Integers come back as Long and are narrowed with toInt(), which keeps only
                    // the low 32 bits; a value written from an Int field comes back unchanged.
                    _tmpQuantity = _stmt.getLong(_cursorIndexOfQuantity).toInt()
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
                    val _tmpVariantId: String
                    _tmpVariantId = _stmt.getText(_cursorIndexOfVariantId)
                    val _tmpVariantName: String
                    _tmpVariantName = _stmt.getText(_cursorIndexOfVariantName)
                    val _tmpOptionGroups: List<OptionGroupEntity>
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexOfOptionGroups)
                    // The optionGroups JSON is parsed back into OptionGroupEntity objects; text
                    // that is not valid JSON makes Gson throw, and the exception propagates out of
                    // the query.
                    _tmpOptionGroups = __productOptionsConverter.toProductOptions(_tmp)
                    val _tmpPrice: Double
                    _tmpPrice = _stmt.getDouble(_cursorIndexOfPrice)
                    val _tmpPriceAfterDiscount: Double
                    _tmpPriceAfterDiscount = _stmt.getDouble(_cursorIndexOfPriceAfterDiscount)
                    val _tmpCategoryId: String?
                    if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getText(_cursorIndexOfCategoryId)
                    }
                    val _tmpSubCategoryId: String?
                    if (_stmt.isNull(_cursorIndexOfSubCategoryId)) {
                        _tmpSubCategoryId = null
                    } else {
                        _tmpSubCategoryId = _stmt.getText(_cursorIndexOfSubCategoryId)
                    }
                    val _tmpHasVariants: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfHasVariants).toInt()
                    // Any nonzero value counts as true, which matches the 1 or 0 written by the
                    // insert adapter.
                    _tmpHasVariants = _tmp_1 != 0
                    val _tmpStoreName: String
                    _tmpStoreName = _stmt.getText(_cursorIndexOfStoreName)
                    val _tmpSpecialRequest: String?
                    if (_stmt.isNull(_cursorIndexOfSpecialRequest)) {
                        _tmpSpecialRequest = null
                    } else {
                        _tmpSpecialRequest = _stmt.getText(_cursorIndexOfSpecialRequest)
                    }
                    val _tmpMaximumOrderQuantity: Int
                    _tmpMaximumOrderQuantity = _stmt.getLong(_cursorIndexOfMaximumOrderQuantity).toInt()
                    val _tmpMenuId: Int
                    _tmpMenuId = _stmt.getLong(_cursorIndexOfMenuId).toInt()
                    val _tmpStatus: String?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
                    }
                    // toMutableList() copies the parsed list, so each entity gets its own mutable
                    // optionGroups list.
                    _item = ProductEntity(
                        id = _tmpId,
                        productId = _tmpProductId,
                        storeId = _tmpStoreId,
                        name = _tmpName,
                        analyticsName = _tmpAnalyticsName,
                        quantity = _tmpQuantity,
                        imageUrl = _tmpImageUrl,
                        variantId = _tmpVariantId,
                        variantName = _tmpVariantName,
                        optionGroups = _tmpOptionGroups.toMutableList(),
                        price = _tmpPrice,
                        priceAfterDiscount = _tmpPriceAfterDiscount,
                        categoryId = _tmpCategoryId,
                        subCategoryId = _tmpSubCategoryId,
                        hasVariants = _tmpHasVariants,
                        storeName = _tmpStoreName,
                        specialRequest = _tmpSpecialRequest,
                        maximumOrderQuantity = _tmpMaximumOrderQuantity,
                        menuId = _tmpMenuId,
                        status = _tmpStatus,
                    )
                    _result.add(_item)
                }
                // The list is the value of the block, and createFlow emits it to collectors.
                _result
            }
        }
    }

    /**
     * Blocks the calling thread until the update commits; when no row has this productId, nothing
     * changes and no error is raised.
     */
    public override fun updateMaximumOrderQuantityByProductId(maximumOrderQuantity: Int, productId: String) {
        val _sql: String = "UPDATE  product_table SET maximumOrderQuantity=? where productId=?"
        // false, true asks for a writable connection and wraps the update in a transaction; once
        // it commits, flows watching product_table run their queries again.
        performBlocking(__db, false, true) { _con ->
            _con.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, maximumOrderQuantity.toLong())
                _stmt.bindText(2, productId)
                // step() runs the UPDATE once; the count of changed rows is not read, so callers
                // cannot tell how many rows matched.
                _stmt.step()
            }
        }
    }

    /**
     * Suspends rather than blocks, and removes every row stored under this productId in one
     * statement.
     */
    public override suspend fun deleteByProductId(productId: String): Unit =
        performSuspending(__db, false, true) { _con ->
            _con.prepare("DELETE FROM product_table WHERE productId = ?").use { _stmt ->
                _stmt.bindText(1, productId)
                _stmt.step()
            }
        }

    /**
     * Removes at most one row, since id is the primary key.
     */
    public override suspend fun deleteProduct(id: Long): Unit = performSuspending(
        __db,
        false,
        true,
    ) { _con ->
        _con.prepare("DELETE FROM product_table WHERE id = ?").use { _stmt ->
            _stmt.bindLong(1, id)
            _stmt.step()
        }
    }

    /**
     * Empties product_table; the list flows then emit an empty list and getLatestProductId emits
     * null.
     */
    public override suspend fun deleteAll(): Unit =
        performSuspending(__db, false, true) { _con ->
            _con.prepare("DELETE FROM product_table").use { _stmt ->
                _stmt.step()
            }
        }

    /**
     * The adapter runs its INSERT OR REPLACE for this entity on the connection, inside the
     * transaction that performSuspending opens.
     */
    override suspend fun insert(product: ProductEntity): Unit = performSuspending(__db, false, true) { _con ->
        __insertAdapterOfProductEntity.insert(_con, product)
    }

    /**
     * Runs the same DELETE as deleteProduct, but blocks the caller instead of suspending.
     */
    public override fun deleteProductById(id: Long): Unit = performBlocking(__db, false, true) { _con ->
        _con.prepare("DELETE FROM product_table WHERE id = ?").use { _stmt ->
            _stmt.bindLong(1, id)
            _stmt.step()
        }
    }

    /**
     * Sets specialRequest on one row; the parameter is non-null, so this method cannot set the
     * column back to NULL.
     */
    override suspend fun updateSpecialRequest(specialRequest: String, id: Long): Unit =
        performSuspending(__db, false, true) { _con ->
            _con.prepare("UPDATE product_table SET specialRequest = ? WHERE id = ?").use { _stmt ->
                _stmt.bindText(1, specialRequest)
                _stmt.bindLong(2, id)
                _stmt.step()
            }
        }

    /**
     * Writes an absolute quantity over whatever is stored; any Int is accepted, including zero or
     * a negative value, because neither this code nor the table checks it.
     */
    public override fun updateQuantity(
        quantity: Int,
        id: Long,
    ) : Unit = performBlocking(__db, false, true) { _con ->
        _con.prepare("UPDATE product_table SET quantity = ? WHERE id = ?").use { _stmt ->
            _stmt.bindLong(1, quantity.toLong())
            _stmt.bindLong(2, id)
            _stmt.step()
        }
    }

    /**
     * A one-shot blocking read of every row for a store, in no fixed order because the query has
     * no ORDER BY.
     */
    override fun getProductsByStoreId(storeId: String): List<ProductEntity> {
        val _sql: String = "SELECT * FROM product_table WHERE storeId = ?"
        // true, false opens a read-only connection without a transaction; the list is returned
        // directly, so later writes do not show up in it.
        return performBlocking(__db, true, false) { _con ->
            _con.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // _argIndex 1 binds the single ? in the WHERE clause.
                _stmt.bindText(_argIndex, storeId)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
                val _cursorIndexOfStoreId: Int = getColumnIndexOrThrow(_stmt, "storeId")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAnalyticsName: Int =
                    getColumnIndexOrThrow(_stmt, "analyticsName")
                val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _cursorIndexOfVariantId: Int = getColumnIndexOrThrow(_stmt, "variantId")
                val _cursorIndexOfVariantName: Int = getColumnIndexOrThrow(_stmt, "variantName")
                val _cursorIndexOfOptionGroups: Int =
                    getColumnIndexOrThrow(_stmt, "optionGroups")
                val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                val _cursorIndexOfPriceAfterDiscount: Int =
                    getColumnIndexOrThrow(_stmt, "priceAfterDiscount")
                val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
                val _cursorIndexOfSubCategoryId: Int =
                    getColumnIndexOrThrow(_stmt, "subCategoryId")
                val _cursorIndexOfHasVariants: Int = getColumnIndexOrThrow(_stmt, "hasVariants")
                val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_stmt, "storeName")
                val _cursorIndexOfSpecialRequest: Int =
                    getColumnIndexOrThrow(_stmt, "specialRequest")
                val _cursorIndexOfMaximumOrderQuantity: Int =
                    getColumnIndexOrThrow(_stmt, "maximumOrderQuantity")
                val _cursorIndexOfMenuId: Int = getColumnIndexOrThrow(_stmt, "menuId")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _result: MutableList<ProductEntity> = mutableListOf()
                // Rows are mapped the same way as in getAllProducts; an unknown storeId gives an
                // empty list.
                while (_stmt.step()) {
                    val _item: ProductEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpProductId: String
                    _tmpProductId = _stmt.getText(_cursorIndexOfProductId)
                    val _tmpStoreId: String
                    _tmpStoreId = _stmt.getText(_cursorIndexOfStoreId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpAnalyticsName: String?
                    if (_stmt.isNull(_cursorIndexOfAnalyticsName)) {
                        _tmpAnalyticsName = null
                    } else {
                        _tmpAnalyticsName = _stmt.getText(_cursorIndexOfAnalyticsName)
                    }
                    val _tmpQuantity: Int
                    _tmpQuantity = _stmt.getLong(_cursorIndexOfQuantity).toInt()
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
                    val _tmpVariantId: String
                    _tmpVariantId = _stmt.getText(_cursorIndexOfVariantId)
                    val _tmpVariantName: String
                    _tmpVariantName = _stmt.getText(_cursorIndexOfVariantName)
                    val _tmpOptionGroups: List<OptionGroupEntity>
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexOfOptionGroups)
                    _tmpOptionGroups = __productOptionsConverter.toProductOptions(_tmp)
                    val _tmpPrice: Double
                    _tmpPrice = _stmt.getDouble(_cursorIndexOfPrice)
                    val _tmpPriceAfterDiscount: Double
                    _tmpPriceAfterDiscount = _stmt.getDouble(_cursorIndexOfPriceAfterDiscount)
                    val _tmpCategoryId: String?
                    if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getText(_cursorIndexOfCategoryId)
                    }
                    val _tmpSubCategoryId: String?
                    if (_stmt.isNull(_cursorIndexOfSubCategoryId)) {
                        _tmpSubCategoryId = null
                    } else {
                        _tmpSubCategoryId = _stmt.getText(_cursorIndexOfSubCategoryId)
                    }
                    val _tmpHasVariants: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfHasVariants).toInt()
                    _tmpHasVariants = _tmp_1 != 0
                    val _tmpStoreName: String
                    _tmpStoreName = _stmt.getText(_cursorIndexOfStoreName)
                    val _tmpSpecialRequest: String?
                    if (_stmt.isNull(_cursorIndexOfSpecialRequest)) {
                        _tmpSpecialRequest = null
                    } else {
                        _tmpSpecialRequest = _stmt.getText(_cursorIndexOfSpecialRequest)
                    }
                    val _tmpMaximumOrderQuantity: Int
                    _tmpMaximumOrderQuantity =
                        _stmt.getLong(_cursorIndexOfMaximumOrderQuantity).toInt()
                    val _tmpMenuId: Int
                    _tmpMenuId = _stmt.getLong(_cursorIndexOfMenuId).toInt()
                    val _tmpStatus: String?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
                    }
                    _item = ProductEntity(
                        id = _tmpId,
                        productId = _tmpProductId,
                        storeId = _tmpStoreId,
                        name = _tmpName,
                        analyticsName = _tmpAnalyticsName,
                        quantity = _tmpQuantity,
                        imageUrl = _tmpImageUrl,
                        variantId = _tmpVariantId,
                        variantName = _tmpVariantName,
                        optionGroups = _tmpOptionGroups.toMutableList(),
                        price = _tmpPrice,
                        priceAfterDiscount = _tmpPriceAfterDiscount,
                        categoryId = _tmpCategoryId,
                        subCategoryId = _tmpSubCategoryId,
                        hasVariants = _tmpHasVariants,
                        storeName = _tmpStoreName,
                        specialRequest = _tmpSpecialRequest,
                        maximumOrderQuantity = _tmpMaximumOrderQuantity,
                        menuId = _tmpMenuId,
                        status = _tmpStatus,
                    )
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * Deletes every row for the store in one statement; having no matching row is not an error.
     */
    override suspend fun deleteByStoreId(storeId: String): Unit =
        performSuspending(__db, false, true) { _con ->
            _con.prepare("DELETE FROM product_table WHERE storeId = ?").use { _stmt ->
                _stmt.bindText(1, storeId)
                _stmt.step()
            }
        }

    /**
     * The text 'DELETED' is fixed in the SQL; within this DAO, status changes only here and
     * through insert.
     */
    override suspend fun markDeleted(id: Long): Unit = performSuspending(__db, false, true) { _con ->
        _con.prepare("UPDATE product_table SET status = 'DELETED' WHERE id = ?").use { _stmt ->
            _stmt.bindLong(1, id)
            _stmt.step()
        }
    }

    /**
     * Emits the productId of the row with the highest id, and again on every change to
     * product_table.
     */
    public override fun getLatestProductId(): Flow<String?> {
        val _sql: String = "SELECT productId FROM product_table ORDER BY id DESC LIMIT 1"
        return createFlow(
            __db,
            false,
            arrayOf("product_table"),
        ) { _con ->
            _con.prepare(_sql).use { _stmt ->
                val _result: String?
                if (_stmt.step()) {
                    // A true result from step() means a row exists, and column 0 holds the
                    // selected productId.
                    _result = _stmt.getText(0)
                } else {
                    // An empty table emits null instead of throwing.
                    _result = null
                }
                _result
            }
        }
    }

    /**
     * This targets one row by id, unlike updateMaximumOrderQuantityByProductId, which matches
     * every row with a productId.
     */
    override suspend fun updateMaximumOrderQuantity(id: Long, quantity: Int): Unit =
        performSuspending(__db, false, true) { _con ->
            _con.prepare("UPDATE product_table SET maximumOrderQuantity = ? WHERE id = ?").use { _stmt ->
                _stmt.bindLong(1, quantity.toLong())
                _stmt.bindLong(2, id)
                _stmt.step()
            }
        }

    /**
     * Emits every row's productId in no fixed order, duplicates included, whenever product_table
     * changes.
     */
    override fun getAllProductIds(): Flow<List<String>> {
        val _sql: String = "SELECT productId FROM product_table"
        return createFlow(
            __db,
            false,
            arrayOf("product_table"),
        ) { _con ->
            _con.prepare(_sql).use { _stmt ->
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * A blocking read of every row that shares this productId, with the row mapping handed to
     * __readProductEntities.
     */
    override fun getProductsByProductId(productId: String): List<ProductEntity> {
        val _sql: String = "SELECT * FROM product_table WHERE productId = ?"
        return performBlocking(__db, true, false) { _con ->
            _con.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, productId)
                // The helper steps through all rows inside use, so the statement is closed only
                // after every row has been read.
                __readProductEntities(_stmt)
            }
        }
    }

    /**
     * Reading the old quantity and writing the new one happen in a single UPDATE inside a
     * transaction, so no separate read is needed. For example, a stored 3 with quantity -1 becomes
     * 2, and with -5 it becomes -2, because nothing clamps the result.
     */
    override fun addQuantity(id: Long, quantity: Int): Unit = performBlocking(__db, false, true) { _con ->
        _con.prepare("UPDATE product_table SET quantity = quantity + ? WHERE id = ?").use { _stmt ->
            _stmt.bindLong(1, quantity.toLong())
            _stmt.bindLong(2, id)
            _stmt.step()
        }
    }

    /**
     * Uses the same filter as getProductIdsWithVariants, but emits whole entities, again after
     * each change to the table.
     */
    override fun observeProductsWithVariants(): Flow<List<ProductEntity>> {
        val _sql: String = "SELECT * FROM product_table WHERE hasVariants = 1"
        return createFlow(
            __db,
            false,
            arrayOf("product_table"),
        ) { _con ->
            _con.prepare(_sql).use { _stmt ->
                __readProductEntities(_stmt)
            }
        }
    }

    /**
     * Emits a list of zero or one entity: the row with the highest id, or an empty list when the
     * table is empty.
     */
    override fun observeLatestProduct(): Flow<List<ProductEntity>> {
        val _sql: String = "SELECT * FROM product_table ORDER BY id DESC LIMIT 1"
        return createFlow(
            __db,
            false,
            arrayOf("product_table"),
        ) { _con ->
            _con.prepare(_sql).use { _stmt ->
                __readProductEntities(_stmt)
            }
        }
    }
    /**
     * Reads every row of a SELECT * on product_table into entities, the same way getAllProducts
     * does.
     */
    private fun __readProductEntities(_stmt: SQLiteStatement): MutableList<ProductEntity> {
        // Resolves every column index once before the loop, so each row is read by position only;
        // a missing column throws before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _cursorIndexOfStoreId: Int = getColumnIndexOrThrow(_stmt, "storeId")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _cursorIndexOfAnalyticsName: Int = getColumnIndexOrThrow(_stmt, "analyticsName")
        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _cursorIndexOfVariantId: Int = getColumnIndexOrThrow(_stmt, "variantId")
        val _cursorIndexOfVariantName: Int = getColumnIndexOrThrow(_stmt, "variantName")
        val _cursorIndexOfOptionGroups: Int = getColumnIndexOrThrow(_stmt, "optionGroups")
        val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _cursorIndexOfPriceAfterDiscount: Int =
            getColumnIndexOrThrow(_stmt, "priceAfterDiscount")
        val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _cursorIndexOfSubCategoryId: Int = getColumnIndexOrThrow(_stmt, "subCategoryId")
        val _cursorIndexOfHasVariants: Int = getColumnIndexOrThrow(_stmt, "hasVariants")
        val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_stmt, "storeName")
        val _cursorIndexOfSpecialRequest: Int = getColumnIndexOrThrow(_stmt, "specialRequest")
        val _cursorIndexOfMaximumOrderQuantity: Int =
            getColumnIndexOrThrow(_stmt, "maximumOrderQuantity")
        val _cursorIndexOfMenuId: Int = getColumnIndexOrThrow(_stmt, "menuId")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: MutableList<ProductEntity> = mutableListOf()
        while (_stmt.step()) {
            val _item: ProductEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_cursorIndexOfId)
            val _tmpProductId: String
            _tmpProductId = _stmt.getText(_cursorIndexOfProductId)
            val _tmpStoreId: String
            _tmpStoreId = _stmt.getText(_cursorIndexOfStoreId)
            val _tmpName: String
            _tmpName = _stmt.getText(_cursorIndexOfName)
            val _tmpAnalyticsName: String?
            if (_stmt.isNull(_cursorIndexOfAnalyticsName)) {
                _tmpAnalyticsName = null
            } else {
                _tmpAnalyticsName = _stmt.getText(_cursorIndexOfAnalyticsName)
            }
            val _tmpQuantity: Int
            _tmpQuantity = _stmt.getLong(_cursorIndexOfQuantity).toInt()
            val _tmpImageUrl: String
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
            val _tmpVariantId: String
            _tmpVariantId = _stmt.getText(_cursorIndexOfVariantId)
            val _tmpVariantName: String
            _tmpVariantName = _stmt.getText(_cursorIndexOfVariantName)
            val _tmpOptionGroups: List<OptionGroupEntity>
            val _tmp: String
            _tmp = _stmt.getText(_cursorIndexOfOptionGroups)
            _tmpOptionGroups = __productOptionsConverter.toProductOptions(_tmp)
            val _tmpPrice: Double
            _tmpPrice = _stmt.getDouble(_cursorIndexOfPrice)
            val _tmpPriceAfterDiscount: Double
            _tmpPriceAfterDiscount = _stmt.getDouble(_cursorIndexOfPriceAfterDiscount)
            val _tmpCategoryId: String?
            if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null
            } else {
                _tmpCategoryId = _stmt.getText(_cursorIndexOfCategoryId)
            }
            val _tmpSubCategoryId: String?
            if (_stmt.isNull(_cursorIndexOfSubCategoryId)) {
                _tmpSubCategoryId = null
            } else {
                _tmpSubCategoryId = _stmt.getText(_cursorIndexOfSubCategoryId)
            }
            val _tmpHasVariants: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_cursorIndexOfHasVariants).toInt()
            _tmpHasVariants = _tmp_1 != 0
            val _tmpStoreName: String
            _tmpStoreName = _stmt.getText(_cursorIndexOfStoreName)
            val _tmpSpecialRequest: String?
            if (_stmt.isNull(_cursorIndexOfSpecialRequest)) {
                _tmpSpecialRequest = null
            } else {
                _tmpSpecialRequest = _stmt.getText(_cursorIndexOfSpecialRequest)
            }
            val _tmpMaximumOrderQuantity: Int
            _tmpMaximumOrderQuantity = _stmt.getLong(_cursorIndexOfMaximumOrderQuantity).toInt()
            val _tmpMenuId: Int
            _tmpMenuId = _stmt.getLong(_cursorIndexOfMenuId).toInt()
            val _tmpStatus: String?
            if (_stmt.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null
            } else {
                _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
            }
            _item = ProductEntity(
                id = _tmpId,
                productId = _tmpProductId,
                storeId = _tmpStoreId,
                name = _tmpName,
                analyticsName = _tmpAnalyticsName,
                quantity = _tmpQuantity,
                imageUrl = _tmpImageUrl,
                variantId = _tmpVariantId,
                variantName = _tmpVariantName,
                optionGroups = _tmpOptionGroups.toMutableList(),
                price = _tmpPrice,
                priceAfterDiscount = _tmpPriceAfterDiscount,
                categoryId = _tmpCategoryId,
                subCategoryId = _tmpSubCategoryId,
                hasVariants = _tmpHasVariants,
                storeName = _tmpStoreName,
                specialRequest = _tmpSpecialRequest,
                maximumOrderQuantity = _tmpMaximumOrderQuantity,
                menuId = _tmpMenuId,
                status = _tmpStatus,
            )
            _result.add(_item)
        }
        // A new mutable list is built on each call, so a caller may change it without affecting
        // later reads.
        return _result
    }

    /**
     * ProductDatabase_Impl reports this list for ProductDao; it is empty because the only
     * converter used here is the one this class constructs in __productOptionsConverter.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

package get.dukan.grocerydelivery.app.data.dataSource.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductDao {
    @Query("SELECT productId FROM product_table WHERE hasVariants = 1")
    fun getProductIdsWithVariants(): Flow<List<String>>

    @Query("SELECT * FROM product_table ORDER BY id DESC")
    fun getAllProducts(): Flow<List<ProductEntity>>

    @Query("UPDATE  product_table SET maximumOrderQuantity=:maximumOrderQuantity where productId=:productId")
     fun updateMaximumOrderQuantityByProductId(maximumOrderQuantity: Int, productId: String)

    @Query("DELETE FROM product_table WHERE productId = :productId")
    suspend fun deleteByProductId(productId: String)

    /**
     * Sets the quantity outright, where addQuantity adjusts it relative to the stored value.
     */
    @Query("UPDATE product_table SET quantity = :quantity WHERE id = :id")
    fun updateQuantity(quantity: Int, id: Long)

    @Query("DELETE FROM product_table WHERE id = :id")
    suspend fun deleteProduct(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(product: ProductEntity)

    @Query("DELETE FROM product_table WHERE id = :id")
    fun deleteProductById(id: Long)

    @Query("UPDATE product_table SET maximumOrderQuantity = :quantity WHERE id = :id")
    suspend fun updateMaximumOrderQuantity(id: Long, quantity: Int)

    @Query("UPDATE product_table SET specialRequest = :specialRequest WHERE id = :id")
    suspend fun updateSpecialRequest(specialRequest: String, id: Long)

    @Query("SELECT productId FROM product_table")
    fun getAllProductIds(): Flow<List<String>>

    @Query("SELECT * FROM product_table WHERE storeId = :storeId")
    fun getProductsByStoreId(storeId: String): List<ProductEntity>

    @Query("DELETE FROM product_table WHERE storeId = :storeId")
    suspend fun deleteByStoreId(storeId: String)

    /**
     * Keeps the row and only changes its status text, so getAllProducts and the other reads still
     * return it.
     */
    @Query("UPDATE product_table SET status = 'DELETED' WHERE id = :id")
    suspend fun markDeleted(id: Long)

    @Query("DELETE FROM product_table")
    suspend fun deleteAll()

    /**
     * Latest means the highest id, since AUTOINCREMENT ids only grow; the Flow emits null when the
     * table is empty.
     */
    @Query("SELECT productId FROM product_table ORDER BY id DESC LIMIT 1")
    fun getLatestProductId(): Flow<String?>

    @Query("SELECT * FROM product_table WHERE productId = :productId")
    fun getProductsByProductId(productId: String): List<ProductEntity>

    /**
     * Adds quantity to the row's current quantity; a negative value takes it away.
     */
    @Query("UPDATE product_table SET quantity = quantity + :quantity WHERE id = :id")
    fun addQuantity(id: Long, quantity: Int)

    @Query("SELECT * FROM product_table WHERE hasVariants = 1")
    fun observeProductsWithVariants(): Flow<List<ProductEntity>>

    /**
     * Same row as getLatestProductId but as a whole entity, inside a list that is empty when the
     * table has no rows.
     */
    @Query("SELECT * FROM product_table ORDER BY id DESC LIMIT 1")
    fun observeLatestProduct(): Flow<List<ProductEntity>>
}

/*
 * Holds a menu's nullable, reassignable category list and answers id lookups and emptiness checks
 * over it.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreMenu(
    val id: String?,
    var categories: List<StoreCategory>? = null,
) {
    fun getCategoryById(id: String): StoreCategory? {
        return categories?.firstOrNull { it.id == id }
    }

    /**
     * Null categories yield false; an empty list, or categories all lacking products and
     * subcategories, yields true.
     */
    fun hasEmptyProductsList(): Boolean {
        val isCategoryEmpty = categories != null && categories.isNullOrEmpty()
        val areProductsEmpty = categories?.all {
            it.products.isEmpty() && it.storeSubCategories.isEmpty()
        } == true
        return isCategoryEmpty || areProductsEmpty
    }
}

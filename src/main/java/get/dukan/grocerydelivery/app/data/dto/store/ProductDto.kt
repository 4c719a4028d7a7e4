/*
 * Gathers the info, price, category, configuration and variant parts of one product response and
 * flattens them into the domain Product. Most fields are copied directly from the nested DTOs;
 * only variants and availability go through their own conversions, and a missing variant list
 * falls back to empty.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.ProductAvailabilityStatus

data class ProductDto(
    @SerializedName("info")
    val info: ProductInfoDto,
    @SerializedName("price")
    val price: ProductPriceDto,
    @SerializedName("category")
    val category: ProductCategoryDto,
    @SerializedName("configurations")
    val configurations: ProductConfigurationsDto,
    @SerializedName("variants")
    val variants: ProductVariantGroupDto
) {
    /**
     * The categoryId argument is used only when the response's category has none: a call with "12"
     * gives "12" when category.categoryId is null, but keeps the response's value otherwise.
     */
    fun toProduct(categoryId: String? = null): Product {
        // images stays null when the response has none, while a null variant list becomes an empty
        // list, so callers can iterate variants without a null check.
        return Product(
            id = info.id,
            name = info.name,
            analyticsName = info.analyticsName,
            images = info.images?.map { it.imageUrl }, // Extract image URLs
            price = price.price,
            priceAfterDiscount = price.priceAfterDiscount,
            description = info.description,
            // The DTO's own category wins; the caller's id is the fallback
            categoryId = category.categoryId ?: categoryId,
            subCategoryId = category.subCategoryId,
            openProductDetails = configurations.shouldOpenProductDetails,
            showPriceOnSelection = configurations.showPriceOnSelection,
            hasVariants = configurations.hasVariants,
            hasOptions = configurations.hasOptions,
            variants = variants.variants?.map { it.toProductVariant() } ?: emptyList(),
            variantGroupName = variants.variantGroupName,
            availabilityStatus = ProductAvailabilityStatus.getStatus(info.availabilityStatus),
            maximumOrderQuantity = configurations.maximumOrderQuantity,
            menuId = info.menuId
        )
    }
}

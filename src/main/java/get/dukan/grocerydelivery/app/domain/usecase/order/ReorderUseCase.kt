/*
 * Turns a past order into a fresh local cart. The reorder model comes either from the caller or
 * from the order repository, which is given the saved address id and coordinates as strings. If
 * any cart already exists, the method stops with CartConflict and writes nothing. Otherwise each
 * reordered product is mapped into a ProductEntity with its option groups and inserted through the
 * store repository, and the cart store is saved last. Failed is returned when neither input is
 * given or the model has no products.
 */
package get.dukan.grocerydelivery.app.domain.usecase.order

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionEntity
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionGroupEntity
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import javax.inject.Inject

class ReorderUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val orderRepository: OrderRepository,
    private val getSavedAddressUseCase: GetSavedAddressUseCase,
) {
    suspend fun reorder(reorderOfflineModel: ReorderModel?, orderId: Int?): ReorderOperationState {
        // With both inputs null there is no source for the items, so the method fails before
        // touching any repository.
        if (reorderOfflineModel == null && orderId == null) return ReorderOperationState.Failed

        val savedAddress = getSavedAddressUseCase.repository.getSavedAddress()
        val addressId = savedAddress?.id
        val lat = savedAddress?.lat?.toString()
        val lng = savedAddress?.lng?.toString()
        // A supplied model wins, so orderId is read only when the model is null, and the guard
        // above makes the non-null assertion hold.
        val reorderModel = reorderOfflineModel ?: orderRepository.reorder(
            orderId!!,
            addressId,
            lat,
            lng
        )

        val cart = storeRepository.getCart()
        // The model is returned with the existing cart's store name, and no product is inserted,
        // so the current cart is left as it is.
        if (cart != null) return ReorderOperationState.CartConflict(reorderModel, cart.storeName)

        val storeId = reorderModel.storeId
        val storeName = reorderModel.storeName
        val reorderProducts = reorderModel.reorderProducts.orEmpty()

        if (reorderProducts.isEmpty()) return ReorderOperationState.Failed

        reorderProducts.forEach {
            val optionGroupEntities = ArrayList<OptionGroupEntity>()
            // Options are copied two levels deep: each top-level option keeps its nested groups,
            // while the nested options get an empty nested list.
            it.variant.optionGroups.forEach {  group ->
                val optionEntities = ArrayList<OptionEntity>()
                group.options.let {  options ->
                    options.forEach { option ->
                        val optionGroupEntities = ArrayList<OptionGroupEntity>(option.nestedOptionGroups.count())
                        option.nestedOptionGroups.forEach { optionGroup ->
                            val subOptionEntities = ArrayList<OptionEntity>()
                            // Only nested options with a positive quantity are kept; top-level
                            // options are copied whatever their quantity.
                            optionGroup.options.filter { option -> option.quantity > 0}.forEach { subOption ->
                                subOptionEntities.add(
                                    OptionEntity(
                                        optionId = subOption.id,
                                        optionName = subOption.name,
                                        optionPrice = 0.0,
                                        quantity = subOption.quantity,
                                        nestedOptionGroups = mutableListOf()
                                    )
                                )
                            }
                            optionGroupEntities.add(
                                OptionGroupEntity(
                                    optionGroupId = optionGroup.id,
                                    options = subOptionEntities
                                )
                            )
                        }

                        optionEntities.add(
                            OptionEntity(
                                optionId = option.id,
                                optionName = option.name,
                                optionPrice = 0.0,
                                quantity = option.quantity,
                                nestedOptionGroups = optionGroupEntities
                            )
                        )
                    }
                }

                optionGroupEntities.add(
                    OptionGroupEntity(
                        optionGroupId = group.id,
                        options = optionEntities
                    )
                )
            }

            val productEntity = ProductEntity(
                0L,
                productId = it.id,
                storeId = storeId,
                name = it.name,
                analyticsName = it.analyticsName,
                quantity = it.quantity,
                imageUrl = it.image,
                variantId = it.variant.id,
                variantName = it.variant.name,
                optionGroups = optionGroupEntities,
                price = it.totalPrice / it.quantity,
                priceAfterDiscount = it.totalPriceAfterDiscount / it.quantity,
                categoryId = it.categoryId,
                subCategoryId = null,
                hasVariants = it.hasVariants,
                storeName = storeName,
                specialRequest = it.specialRequest,
                maximumOrderQuantity = it.maximumOrderQuantity,
                menuId = it.menuId,
            )
            storeRepository.insertProduct(productEntity)
        }
        // The cart store is saved only after every product row has been inserted.
        storeRepository.saveCart(reorderModel.optCartStore())

        return ReorderOperationState.Success
    }
}

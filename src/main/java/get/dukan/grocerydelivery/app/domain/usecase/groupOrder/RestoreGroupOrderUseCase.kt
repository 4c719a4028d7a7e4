/*
 * Rebuilds the local cart from the server's active group order, and does nothing if there is none.
 * Otherwise it clears the local cart, loads the order's store details, works out whether the
 * signed-in user is the host, and persists the group order state. It then fetches the group cart
 * and copies only the current user's products into the local product store. Clearing must come
 * first so the restored items replace the old cart rather than join it.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionEntity
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionGroupEntity
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsUseCase

class RestoreGroupOrderUseCase(
    private val getActiveGroupOrderUseCase: GetActiveGroupOrderUseCase,
    private val getStoreDetailsUseCase: GetStoreDetailsUseCase,
    private val persistGroupOrderUseCase: PersistGroupOrderUseCase,
    private val userRepository: UserRepository,
    private val getGroupOrderCartUseCase: GetGroupOrderCartUseCase,
    private val insertGroupOrderProductUseCase: InsertGroupOrderProductUseCase,
    private val clearCartUseCase: ClearCartUseCase
) {
    suspend operator fun invoke() {
        // With no active group order, the cart is neither cleared nor persisted.
        val groupOrderData = getActiveGroupOrderUseCase() ?: return

        clearCartUseCase.clearCart()

        val groupOrderId = groupOrderData.id
        val storeDetails = getStoreDetailsUseCase.getStoreDetails(groupOrderData.store.id.toString())
        val cartStore = storeDetails.optCartStore()

        val userId = userRepository.getUser()?.id
        // The user counts as host only when a signed-in user exists and their id equals the host
        // id. With no user, or a null id, this is false.
        val isUserHost = userId?.let {
            it == groupOrderData.host.id
        } ?: false
        persistGroupOrderUseCase(
            isHost = isUserHost,
            cartStore = cartStore,
            response = groupOrderData
        )

        val cartData = getGroupOrderCartUseCase(groupOrderId)
        // If no participant matches the current user, the method returns after the cart was
        // cleared and the group order persisted. That leaves an empty local cart.
        val user = cartData.participants.firstOrNull {
            it.id == userId
        } ?: return

        // Options are rebuilt with a price of 0.0. Top-level options are kept whatever their
        // quantity, but nested options only when their quantity is above zero.
        user.products.forEach { product ->
            val optionGroups = product.optionGroups.map { group ->
                OptionGroupEntity(
                    group.id,
                    group.options.map { option ->
                        OptionEntity(
                            option.id,
                            option.name,
                            0.0,
                            option.quantity,
                            option.nestedOptionGroups.map { nestedGroup ->
                                OptionGroupEntity(
                                    nestedGroup.id,
                                    // Only selected nested options are kept
                                    nestedGroup.options
                                        .filter { it.quantity > 0 }
                                        .map { nestedOption ->
                                            OptionEntity(
                                                nestedOption.id,
                                                nestedOption.name,
                                                0.0,
                                                nestedOption.quantity,
                                                mutableListOf()
                                            )
                                        }.toMutableList()
                                )
                            }.toMutableList()
                        )
                    }.toMutableList()
                )
            }
            // Each product is tagged with the id and name of the store details' cart store. For
            // the price, a total of 30.0 over quantity 3 gives 10.0 per unit; when totalPrice is
            // null, unitPrice is used as is.
            insertGroupOrderProductUseCase.storeRepository.insertProduct(
                ProductEntity(
                    0L,
                    product.id,
                    cartStore.storeId.toString(),
                    product.name,
                    product.analyticsName,
                    product.quantity,
                    product.image ?: "",
                    product.variant.id,
                    product.variant.name,
                    optionGroups.toMutableList(),
                    // Per-unit price derived from the total when it is known
                    product.totalPrice?.let { it / product.quantity } ?: product.unitPrice,
                    product.unitPrice,
                    null,
                    null,
                    true,
                    cartStore.storeName,
                    product.specialRequest,
                    product.maximumOrderQuantity,
                    product.menuId
                )
            )
        }
    }
}

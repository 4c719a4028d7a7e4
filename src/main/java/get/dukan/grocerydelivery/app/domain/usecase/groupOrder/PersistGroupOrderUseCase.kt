/*
 * Turns a group order response into local state. The cart is cleared and replaced by the given
 * CartStore, then a GroupOrderMetaData built from the response is saved through
 * SaveGroupOrderMetaDataUseCase. The host flag comes from the caller, not from the response. Steps
 * run in that order, so if saving the cart fails, no new metadata is written.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.model.groupOrder.GroupOrderMetaData
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase

class PersistGroupOrderUseCase(
    private val saveMetaDataUseCase: SaveGroupOrderMetaDataUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val storeRepository: StoreRepository
) {
    suspend operator fun invoke(isHost : Boolean ,cartStore: CartStore , response : GroupOrderResponse) {
        val groupOrderId =  response.id
        val storeId = response.store.id
        val storeName = response.store.name
        // storeStatus and status both read response.status, so groupOrderStatus and
        // participantStatus receive the same value.
        val storeStatus = response.status
        val deliveryAddressId = response.host.deliveryAddressId
        val deliveryAddress = response.host.address
        val groupOrderName = response.name
        val link = response.link
        val status = response.status

        //clear cart
        clearCartUseCase.clearCart()
        // Runs after clearCart, so the newly saved cartStore is not wiped by the clear.
        storeRepository.saveCart(cartStore)

        // Combines values from the response's store and host sections with the isHost argument
        // into one record.
        val metaData =  GroupOrderMetaData(
            isGroupOrderHost = isHost ,
            groupOrderId = groupOrderId,
            groupOrderStoreId = storeId,
            groupOrderStoreName = storeName,
            groupOrderStatus = storeStatus,
            groupOrderAddressId = deliveryAddressId,
            groupOrderAddress = deliveryAddress,
            groupOrderName = groupOrderName,
            invitationLink = link,
            participantStatus = status,
        )


        //save GroupOrder meta data
        saveMetaDataUseCase(metaData)
    }
}
